/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package a4;

import android.util.Log;

/** The ads SDK's error log. */
public final class da0 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
