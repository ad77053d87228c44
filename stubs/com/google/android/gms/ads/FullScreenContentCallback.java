/* Stand-in for Google Mobile Ads (not served by any registry): no ad ever loads here, and no reward is earned unless a test calls earnReward. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
