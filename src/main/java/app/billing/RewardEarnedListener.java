package app.billing;

import a4.i70;

import app.event.Event;

/**
 * Turns the earned reward into a one-shot event on the rewarded helper.
 */
public final class RewardEarnedListener implements s2.m_2 {
    public final RewardedAdHelper rewardedHelper;

    public RewardEarnedListener(RewardedAdHelper rewardedAdHelper) {
        this.rewardedHelper = rewardedAdHelper;
    }

    @Override // s2.m_2
    public final void a(i70 reward) {
        RewardedAdHelper rewardedAdHelper = this.rewardedHelper;
        a6.i_2.f(rewardedAdHelper, "this$0");
        rewardedAdHelper.rewardEarnedEvent.k(new Event<>(reward));
    }
}
