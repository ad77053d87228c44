/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package availability;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;

/** Tells whether Play services is installed in a version a client needs. */
public class AvailabilityChecker {
    public int checkAvailability(Context context, int minApkVersion) {
        try {
            int version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            return version >= minApkVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
