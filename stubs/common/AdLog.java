/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package common;

import android.util.Log;

public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
