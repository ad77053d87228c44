/*
 * Loads a Google Mobile Ads rewarded ad with a three-attempt retry budget and exposes its
 * lifecycle as LiveData events. The constructor starts a load. A failed load calls loadAd again
 * until the attempts run out, then posts the error code. A loaded ad gets a RewardedCallbacks
 * instance and is kept in rewardedAd. showAd either re-posts loadedEvent for a held ad, or resets
 * the budget and reloads when idle. rewardEarnedEvent is filled by RewardEarnedListener.
 */
package app.billing;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import jallanor.fldr.data.Event;

public final class RewardedAdHelper {
    public final String adUnitId = "YOUR_REWARDED_AD_UNIT_ID";

    /**
     * Attempts left in the current load cycle. It is decremented before each request and reset to
     * 3 by showAd.
     */
    public int retriesLeft = 3;

    /**
     * Written only through postValue, so it reads null until the first post reaches the main
     * thread.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public final MutableLiveData<Event<Unit>> loadedEvent = new MutableLiveData<>();

    public final MutableLiveData<Event<Integer>> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> dismissedEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> shownEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Integer>> showErrorEvent = new MutableLiveData<>();
    /**
     * Posted by RewardEarnedListener when the SDK reports an earned reward; this class only holds
     * it.
     */
    public final MutableLiveData<Event<RewardItem>> rewardEarnedEvent = new MutableLiveData<>();

    /**
     * Stays null until a load succeeds; nothing in this class clears it afterward.
     */
    public RewardedAd rewardedAd;

    public RewardedAdHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        loadAd(context);
    }

    public final void loadAd(final Context context) {
        // With no attempts left, nothing is requested and no event is posted.
        if (this.retriesLeft > 0) {
            this.retriesLeft--;
            this.isLoading.postValue(Boolean.TRUE);
            RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError adError) {
                    isLoading.postValue(Boolean.FALSE);
                    // The decrement has already happened, so the error is posted after the third
                    // failed attempt. Example: 3→2 retry, 2→1 retry, 1→0 post the code.
                    if (retriesLeft == 0) {
                        errorEvent.postValue(new Event<>(adError.getCode()));
                    } else {
                        loadAd(context);
                    }
                }

                @Override
                public final void onAdLoaded(RewardedAd obj) {
                    RewardedAd rewardedAd = (RewardedAd) obj;
                    Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");

                    // The full-screen callback is attached before the ad is stored, so it is in
                    // place before loadedEvent is posted.
                    rewardedAd.setFullScreenContentCallback(new RewardedCallbacks(RewardedAdHelper.this, context));

                    RewardedAdHelper.this.rewardedAd = rewardedAd;
                    isLoading.postValue(Boolean.FALSE);

                    loadedEvent.postValue(new Event<>(Unit.INSTANCE));
                }
            };
            RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
        }
    }

    public final void showAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A held ad only re-posts loadedEvent; no new request is made.
        if (rewardedAd != null) {
            loadedEvent.postValue(new Event<>(Unit.INSTANCE));
        } else {
            retriesLeft = 3;
            // A reload starts only when isLoading reads FALSE. A null value, or a just-posted TRUE
            // not yet applied, skips it.
            if (Intrinsics.areEqual(isLoading.getValue(), Boolean.FALSE)) {
                loadAd(context);
            }
        }
    }
}
