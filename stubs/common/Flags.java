/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package common;

import android.content.Context;

/** The ads SDK's flags, read once from the app. */
public final class Flags {
    public static final SettingKey THREADED_INIT = new SettingKey("gads:threaded_init", false);
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
