package app.billing;

import android.content.Context;

import app.event.Event;

/**
 * Full-screen callbacks for one rewarded ad, mirroring the interstitial ones.
 */
public final class RewardedCallbacks extends androidx.activity.result.c_2 {
    public final Context context;
    public final RewardedAdHelper helper;

    public RewardedCallbacks(RewardedAdHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override // androidx.activity.result.c_2
    public final void c() {
        RewardedAdHelper rewardedAdHelper = this.helper;
        // The dismissal is posted first, so observers see the close before showAd runs.
        rewardedAdHelper.dismissedEvent.k(new Event<>(q5.i_2.a));
        rewardedAdHelper.showAd(context);
    }

    @Override // androidx.activity.result.c_2
    public final void e(s2.a_2 adError) {
        helper.showErrorEvent.k(new Event<>(adError.b));
    }

    @Override // androidx.activity.result.c_2
    public final void g() {
        this.helper.shownEvent.k(new Event<>(q5.i_2.a));
    }
}
