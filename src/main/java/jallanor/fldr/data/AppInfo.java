/*
 * Value type pairing an app's display label with its package name, compared by both fields.
 */
package jallanor.fldr.data;


import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public final String appName;
    public final String packageName;

    public AppInfo(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public final String toString() {
        // Prints with an "App(" prefix rather than the class name.
        return new StringBuilder("App(appName=").append(appName).append(", packageName=").append(packageName)
                .append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so both must be non-null, even though equals
        // tolerates nulls through Intrinsics.areEqual.
        int hash = 0;
        hash = hash * 31 + appName.hashCode();
        hash = hash * 31 + packageName.hashCode();
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AppInfo))
            return false;

        AppInfo that = (AppInfo) other;
        if (!Intrinsics.areEqual(this.appName, that.appName))
            return false;
        if (!Intrinsics.areEqual(this.packageName, that.packageName))
            return false;

        return true;
    }
}
