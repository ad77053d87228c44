/*
 * Implements the native ad loader's callback and keeps the customization fragment it was created
 * for.
 */
package app.customize;

import app.billing.NativeAdLoader;

public final class AdReadyCallback implements NativeAdLoader.NativeAdCallback {
    public final CustomizationFragment fragment;

    public AdReadyCallback(CustomizationFragment customizationFragment) {
        this.fragment = customizationFragment;
    }
}
