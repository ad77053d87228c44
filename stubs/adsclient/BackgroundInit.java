/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package adsclient;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Runs the ads SDK's initialization on the thread that executes it. */
public class BackgroundInit implements Runnable {
    public final AdsManager manager;
    public final Context context;
    public final OnInitializationCompleteListener listener;

    public BackgroundInit(AdsManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
