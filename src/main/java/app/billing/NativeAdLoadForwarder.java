package app.billing;

import a4.a40;
import app.customize.AdReadyCallback;
import app.customize.CustomizationFragment;

public final class NativeAdLoadForwarder implements g3.b_2.c_2 {
    public final NativeAdLoader owner;

    NativeAdLoadForwarder(NativeAdLoader.ContextNativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void a(a40 nativeAd) {
        NativeAdLoader owner = this.owner;
        // The previous ad has a() called on it before being replaced, so only the newest ad is
        // kept.
        g3.b_2 previousAd = owner.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        owner.nativeAd = nativeAd;
        NativeAdLoader.NativeAdCallback nativeAdCallback = owner.callback;
        if (nativeAdCallback != null) {
            // The callback must be an AdReadyCallback. It is cleared after one delivery, so later
            // ads are only stored.
            CustomizationFragment fragment = ((AdReadyCallback) nativeAdCallback).fragment;
            CustomizationFragment.updateNativeAd(fragment, nativeAd);
            owner.callback = null;
        }
    }
}
