package app.billing;

import android.content.Context;

import androidx.lifecycle.v_2;

import app.event.Event;

/**
 * Holds one rewarded ad. Loading, retries and events follow the interstitial helper, with an extra
 * event for earned rewards.
 */
public final class RewardedAdHelper {
    public final String adUnitId = "YOUR_REWARDED_AD_UNIT_ID";

    public int retriesLeft = 3;

    public final v_2<Boolean> isLoading = new v_2<>();

    public final v_2<Event<q5.i_2>> loadedEvent = new v_2<>();

    public final v_2<Event<Integer>> errorEvent = new v_2<>();
    public final v_2<Event<q5.i_2>> dismissedEvent = new v_2<>();
    public final v_2<Event<q5.i_2>> shownEvent = new v_2<>();
    public final v_2<Event<Integer>> showErrorEvent = new v_2<>();
    public final v_2<Event<j3.a_2>> rewardEarnedEvent = new v_2<>();

    public j3.b_2 rewardedAd;

    public RewardedAdHelper(Context context) {
        a6.i_2.f(context, "context");
        loadAd(context);
    }

    public final void loadAd(final Context context) {
        if (this.retriesLeft > 0) {
            // Decremented before the request goes out. Three failures in a row exhaust the budget
            // of 3, and only the last one reaches errorEvent.
            this.retriesLeft--;
            this.isLoading.k(Boolean.TRUE);
            j3.c_2 callback = new j3.c_2() {
                @Override
                public final void d(s2.j_2 adError) {
                    isLoading.k(Boolean.FALSE);
                    if (retriesLeft == 0) {
                        errorEvent.k(new Event<>(adError.b));
                    } else {
                        loadAd(context);
                    }
                }

                @Override
                public final void f(Object obj) {
                    j3.b_2 rewardedAd = (j3.b_2) obj;
                    a6.i_2.f(rewardedAd, "rewardedAd");

                    // Callbacks go on before the ad is published to the field.
                    rewardedAd.c(new RewardedCallbacks(RewardedAdHelper.this, context));

                    RewardedAdHelper.this.rewardedAd = rewardedAd;
                    isLoading.k(Boolean.FALSE);

                    loadedEvent.k(new Event<>(q5.i_2.a));
                }
            };
            String str = adUnitId;
            s2.e.a_2 builder = new s2.e.a_2();
            j3.b_2.b(context, str, new s2.e(builder), callback);
        }
    }

    public final void showAd(Context context) {
        a6.i_2.f(context, "context");
        if (rewardedAd != null) {
            loadedEvent.k(new Event<>(q5.i_2.a));
        } else {
            // A show request with no ad refills the retry budget. A new load starts only if
            // isLoading is FALSE, not while it is still null.
            retriesLeft = 3;
            if (a6.i_2.a(isLoading.d(), Boolean.FALSE)) {
                loadAd(context);
            }
        }
    }
}
