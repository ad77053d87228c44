/*
 * Forwards full-screen events of a shown rewarded ad to the owning RewardedAdHelper's LiveData,
 * each wrapped in an Event. Dismissal also calls showAd with the stored context. Because the
 * helper still holds its ad, this re-posts loadedEvent, or starts a fresh load when no ad is held.
 */
package app.billing;

import kotlin.Unit;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import jallanor.fldr.data.Event;

public final class RewardedCallbacks extends FullScreenContentCallback {
    public final Context context;
    public final RewardedAdHelper helper;

    public RewardedCallbacks(RewardedAdHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        RewardedAdHelper rewardedAdHelper = this.helper;
        // The dismissal event is posted before showAd, so observers see it before any follow-up
        // loadedEvent.
        rewardedAdHelper.dismissedEvent.postValue(new Event<>(Unit.INSTANCE));
        rewardedAdHelper.showAd(context);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Show failures are reported separately from load failures, which use errorEvent.
        helper.showErrorEvent.postValue(new Event<>(adError.getCode()));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        this.helper.shownEvent.postValue(new Event<>(Unit.INSTANCE));
    }
}
