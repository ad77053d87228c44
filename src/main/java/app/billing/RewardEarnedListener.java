package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import jallanor.fldr.data.Event;

/**
 * Turns the ads SDK's user-earned-reward callback into a rewardEarnedEvent on the owning
 * RewardedAdHelper. The RewardItem is wrapped in an Event and delivered through postValue, which
 * reaches observers on the main thread.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedAdHelper rewardedHelper;

    public RewardEarnedListener(RewardedAdHelper rewardedAdHelper) {
        this.rewardedHelper = rewardedAdHelper;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem reward) {
        RewardedAdHelper rewardedAdHelper = this.rewardedHelper;
        Intrinsics.checkNotNullParameter(rewardedAdHelper, "this$0");
        rewardedAdHelper.rewardEarnedEvent.postValue(new Event<>(reward));
    }
}
