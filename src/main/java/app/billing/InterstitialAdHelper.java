package app.billing;

import android.content.Context;

import androidx.lifecycle.v_2;

import app.event.Event;

/**
 * Holds one interstitial and reports load, show and error outcomes as one-shot events; it begins
 * loading as soon as it is constructed.
 */
public final class InterstitialAdHelper {
    public c3.a_2 interstitialAd;

    public final String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Caps load attempts per cycle. Starting from 3, failures go 3 to 2 to 1 to 0, and only the
     * third failure is reported.
     */
    public int retriesLeft = 3;

    public final v_2<Boolean> isLoading = new v_2<>();

    public final v_2<Event<q5.i_2>> loadedEvent = new v_2<>();

    public final v_2<Event<Integer>> errorEvent = new v_2<>();
    public final v_2<Event<q5.i_2>> dismissedEvent = new v_2<>();
    public final v_2<Event<q5.i_2>> shownEvent = new v_2<>();
    public final v_2<Event<Integer>> showErrorEvent = new v_2<>();

    public InterstitialAdHelper(Context context) {
        a6.i_2.f(context, "context");
        loadAd(context);
    }

    public final void loadAd(final Context context) {
        if (this.retriesLeft > 0) {
            // Decremented before the request is sent, so a failure callback that reads 0 knows
            // this was the last allowed attempt.
            this.retriesLeft--;
            this.isLoading.k(Boolean.TRUE);
            c3.b_2 callback = new c3.b_2() {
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
                    c3.a_2 ad = (c3.a_2) obj;

                    // Callbacks are attached before the ad is stored, so no shown or dismissed
                    // event can be lost.
                    ad.c(new InterstitialCallbacks(InterstitialAdHelper.this, context));
                    interstitialAd = ad;

                    isLoading.k(Boolean.FALSE);
                    loadedEvent.k(new Event<>(q5.i_2.a));
                }
            };
            String str = adUnitId;
            s2.e.a_2 builder = new s2.e.a_2();
            c3.a_2.b(context, str, new s2.e(builder), callback);
        }
    }

    public final void showAd(Context context) {
        a6.i_2.f(context, "context");
        // An ad already held is reported as loaded again rather than requested a second time.
        if (interstitialAd != null) {
            loadedEvent.k(new Event<>(q5.i_2.a));
        } else {
            // The budget is refilled on every call, but loading only starts when isLoading is
            // FALSE. While isLoading has never been set, it is null and nothing is started.
            retriesLeft = 3;
            if (a6.i_2.a(isLoading.d(), Boolean.FALSE)) {
                loadAd(context);
            }
        }
    }
}
