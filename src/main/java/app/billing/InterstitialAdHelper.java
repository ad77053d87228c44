/*
 * Loads a Google Mobile Ads interstitial with a bounded retry budget and reports progress through
 * LiveData events. The constructor starts a load. Each loadAd call spends one of three attempts,
 * and a failed load calls loadAd again until the budget is spent, then posts the error code. A
 * loaded ad gets an InterstitialCallbacks instance and is kept in interstitialAd. showAd either
 * re-posts loadedEvent for a held ad, or resets the budget and reloads when no load is running.
 */
package app.billing;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import jallanor.fldr.data.Event;

public final class InterstitialAdHelper {
    /**
     * Stays null until the first successful load; nothing in this class clears it afterward.
     */
    public InterstitialAd interstitialAd;

    public final String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Attempts left in the current load cycle. It is decremented before each request and reset to
     * 3 by showAd.
     */
    public int retriesLeft = 3;

    /**
     * Set only through postValue, which applies on the main thread later. Before the first post is
     * applied, getValue returns null.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public final MutableLiveData<Event<Unit>> loadedEvent = new MutableLiveData<>();

    public final MutableLiveData<Event<Integer>> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> dismissedEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> shownEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Integer>> showErrorEvent = new MutableLiveData<>();

    public InterstitialAdHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        loadAd(context);
    }

    public final void loadAd(final Context context) {
        // When no attempts remain, no request is made and no event is posted.
        if (this.retriesLeft > 0) {
            this.retriesLeft--;
            this.isLoading.postValue(Boolean.TRUE);
            InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
                @Override
                public final void onAdFailedToLoad(LoadAdError adError) {
                    isLoading.postValue(Boolean.FALSE);

                    // The counter was already decremented for this attempt, so the error is posted
                    // only after the third failure. Example: 3→2 fail and retry, 2→1 fail and
                    // retry, 1→0 fail and post the code.
                    if (retriesLeft == 0) {
                        errorEvent.postValue(new Event<>(adError.getCode()));
                    } else {
                        loadAd(context);
                    }
                }

                @Override
                public final void onAdLoaded(InterstitialAd obj) {
                    InterstitialAd ad = (InterstitialAd) obj;

                    ad.setFullScreenContentCallback(new InterstitialCallbacks(InterstitialAdHelper.this, context));
                    interstitialAd = ad;

                    isLoading.postValue(Boolean.FALSE);
                    loadedEvent.postValue(new Event<>(Unit.INSTANCE));
                }
            };
            InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
        }
    }

    public final void showAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A held ad only triggers loadedEvent again; no new request is made.
        if (interstitialAd != null) {
            loadedEvent.postValue(new Event<>(Unit.INSTANCE));
        } else {
            retriesLeft = 3;
            // A reload starts only when isLoading reads FALSE. A null value, or a just-posted TRUE
            // that is not yet applied, also skips it.
            if (Intrinsics.areEqual(isLoading.getValue(), Boolean.FALSE)) {
                loadAd(context);
            }
        }
    }
}
