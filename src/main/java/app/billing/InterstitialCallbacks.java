package app.billing;

import android.content.Context;

import app.event.Event;

/**
 * Full-screen callbacks for one loaded interstitial; each turns into a one-shot event on the
 * helper.
 */
public final class InterstitialCallbacks extends androidx.activity.result.c_2 {
    public final Context context;
    public final InterstitialAdHelper helper;

    public InterstitialCallbacks(InterstitialAdHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override // androidx.activity.result.c_2
    public final void c() {
        InterstitialAdHelper interstitialAdHelper = this.helper;
        interstitialAdHelper.dismissedEvent.k(new Event<>(q5.i_2.a));
        interstitialAdHelper.showAd(context);
    }

    @Override // androidx.activity.result.c_2
    public final void e(s2.a_2 adError) {
        helper.showErrorEvent.k(new Event<>(adError.b));
    }

    @Override // androidx.activity.result.c_2
    public final void g() {
        this.helper.shownEvent.k(new Event<>(q5.i_2.a));
    }
}
