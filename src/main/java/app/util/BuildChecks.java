package app.util;

import android.os.Build;

/**
 * Which platform features the running Android version has.
 */
public final class BuildChecks {
    /**
     * True from Android 8.0 (API 26), where instant app checks exist.
     */
    public static boolean isOreoOrNewer() {
        // Checks the running device, not the SDK the app targets.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
