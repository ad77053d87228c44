/*
 * Lazily creates one shared PackageInfoHelper, locking on INSTANCE so that concurrent first calls
 * build only one.
 */
package app.packageinfo;

import android.content.Context;

public final class PackageInfoHelperHolder {
    public static PackageInfoHelperHolder INSTANCE = new PackageInfoHelperHolder();
    public PackageInfoHelper helper = null;

    public static PackageInfoHelper getInstance(Context context) {
        PackageInfoHelperHolder packageInfoHelperHolder = INSTANCE;
        PackageInfoHelper result;
        synchronized (packageInfoHelperHolder) {
            if (packageInfoHelperHolder.helper == null) {
                // The application context is preferred so the cached helper does not pin an
                // activity; later calls ignore their context argument.
                packageInfoHelperHolder.helper = new PackageInfoHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            result = packageInfoHelperHolder.helper;
        }
        return result;
    }
}
