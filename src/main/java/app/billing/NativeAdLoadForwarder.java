/*
 * Receives each loaded native ad for its NativeAdLoader and keeps it as the loader's current ad.
 * If a callback is waiting, it also passes the ad once to that callback's fragment.
 */
package app.billing;

import com.google.android.gms.ads.nativead.NativeAd;
import app.customize.AdReadyCallback;
import app.customize.CustomizationFragment;

public final class NativeAdLoadForwarder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader owner;

    NativeAdLoadForwarder(NativeAdLoader.ContextNativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The previous ad has destroy() called on it before being replaced, so only the newest ad is
        // kept.
        NativeAd previousAd = owner.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        owner.nativeAd = nativeAd;
        NativeAdLoader.NativeAdCallback nativeAdCallback = owner.callback;
        if (nativeAdCallback != null) {
            // The callback must be an AdReadyCallback or this cast throws; it is cleared after one
            // delivery, so later ads are only stored.
            CustomizationFragment fragment = ((AdReadyCallback) nativeAdCallback).fragment;
            CustomizationFragment.updateNativeAd(fragment, nativeAd);
            owner.callback = null;
        }
    }
}
