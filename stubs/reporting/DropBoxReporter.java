/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package reporting;

import android.content.Context;
import android.os.DropBoxManager;

/** Records that a Play services module failed to load in the device's DropBox. */
public final class DropBoxReporter {
    public static boolean report(Context context) {
        DropBoxManager dropBox = (DropBoxManager) context.getSystemService(Context.DROPBOX_SERVICE);
        if (dropBox == null)
            return false;
        dropBox.addText("system_app_crash", "Play services module failed to load in " + context.getPackageName());
        return true;
    }
}
