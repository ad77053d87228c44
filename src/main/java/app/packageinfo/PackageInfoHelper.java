/*
 * Wraps a Context's PackageManager. It offers two pass-through lookups by package name and flags,
 * which throw NameNotFoundException for unknown packages, and a check of whether the current
 * Binder caller is an instant app.
 */
package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import app.util.BuildChecks;

public final class PackageInfoHelper {
    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getAppInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    public final PackageInfo getPackageInfo2(String str, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    public final boolean isCallerInstantApp() {
        // A call from this same process asks about this app itself through
        // DialogUtilsKt.isInstantApp.
        if (Binder.getCallingUid() == Process.myUid()) {
            return DialogUtilsKt.isInstantApp(this.context);
        }
        // PackageManager.isInstantApp(String) exists only from API 26, so older devices fall
        // through to false.
        if (BuildChecks.isOreoOrNewer()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid gives null for an unknown uid, which also ends in false.
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
