package app.packageinfo;

import android.content.Context;
import android.content.pm.PackageManager;

import folder2.AppInfo;

/**
 * Answers what the package manager knows of an installed package: its label and whether it is
 * still installed.
 */
public final class PackageLabels {

    /**
     * The app's label, or the package name itself when the package is not installed.
     */
    public static String getAppName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * True while the app's package is installed.
     */
    public static boolean isVisible(Context context, AppInfo app) {
        try {
            context.getPackageManager().getApplicationInfo(app.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
