/* Stand-in for Google Play Billing internals (not served by any registry), under the names the app calls them by. */
package playbilling;

import android.os.Bundle;
import android.util.Log;

/** The billing client's log, and how it reads a service answer. */
public final class BillingLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The answer's RESPONSE_CODE; an answer without one counts as an error (6). */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code instanceof Integer)
            return (Integer) code;
        if (code instanceof Long)
            return ((Long) code).intValue();
        if (code == null)
            return 0;
        warn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : String.valueOf(bundle.getString("DEBUG_MESSAGE", ""));
    }
}
