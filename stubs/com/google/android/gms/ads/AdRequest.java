/* Stand-in for Google Mobile Ads (not served by any registry): no ad ever loads here, and no reward is earned unless a test calls earnReward. */
package com.google.android.gms.ads;

public class AdRequest {
    /** The error of every request here: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
