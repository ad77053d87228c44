/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package adsclient;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Runs the ads SDK's initialization on the pool thread that executes it. */
public final class CallerInit extends BackgroundInit {
    public CallerInit(AdsManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
