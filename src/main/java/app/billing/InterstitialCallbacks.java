/*
 * Forwards full-screen events of a shown interstitial to the owning InterstitialAdHelper's
 * LiveData, wrapping each one in an Event. On dismissal it also calls showAd with the stored
 * context. The helper then either re-posts loadedEvent for its held ad or starts a fresh load
 * cycle.
 */
package app.billing;

import kotlin.Unit;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import jallanor.fldr.data.Event;

public final class InterstitialCallbacks extends FullScreenContentCallback {
    public final Context context;
    public final InterstitialAdHelper helper;

    public InterstitialCallbacks(InterstitialAdHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        InterstitialAdHelper interstitialAdHelper = this.helper;
        // The dismissal event is posted before showAd runs, so observers receive it ahead of any
        // loadedEvent that showAd posts.
        interstitialAdHelper.dismissedEvent.postValue(new Event<>(Unit.INSTANCE));
        interstitialAdHelper.showAd(context);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Show failures go to showErrorEvent and stay separate from load failures, which the
        // helper reports in errorEvent.
        helper.showErrorEvent.postValue(new Event<>(adError.getCode()));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        this.helper.shownEvent.postValue(new Event<>(Unit.INSTANCE));
    }
}
