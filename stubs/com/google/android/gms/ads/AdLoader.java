/* Stand-in for Google Mobile Ads (not served by any registry): no ad ever loads here, and no reward is earned unless a test calls earnReward. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads; here every load ends with no fill, told to the ad listener. */
public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Unlike Mobile Ads, no ad is requested; only a set ad listener hears anything.
     */
    public void loadAd(AdRequest request) {
        if (builder.adListener != null)
            AdRequestAnswers.noFill(new AdLoadCallback<Object>() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    builder.adListener.onAdFailedToLoad(error);
                }
            });
    }

    public static class Builder {
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
