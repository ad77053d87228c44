/* Stand-in for Google Mobile Ads (not served by any registry): no ad ever loads here, and no reward is earned unless a test calls earnReward. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** How the stand-in answers ad requests: on the main thread, as the ads service does, with no ad to fill them. */
public final class AdRequestAnswers {
    public static void noFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.")));
    }
}
