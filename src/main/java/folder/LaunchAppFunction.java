/*
 * Function that takes an AppInfo, launches that app from the FolderActivity, and returns Unit.
 */
package folder;

import android.content.Context;
import android.content.Intent;

import jallanor.fldr.data.AppInfo;
import app.functional.UnaryFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import jallanor.fldr.folder.FolderActivity;

public final class LaunchAppFunction extends Lambda implements UnaryFunction {
    public final FolderActivity activity;

    public LaunchAppFunction(FolderActivity folderActivity) {
        super(1);
        this.activity = folderActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        // A null AppInfo fails here, before the package manager is queried.
        Intrinsics.checkNotNullParameter(appInfo, "it");
        Context context = this.activity;
        // The package manager's launch intent is passed to startActivity unchanged; a package
        // without a launcher activity has none and starts nothing.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(appInfo.packageName);
        context.getClass();
        if (launchIntentForPackage != null) {
            context.startActivity(launchIntentForPackage);
        }
        // Unit is returned in both cases, so the caller cannot tell whether an activity was
        // started.
        return Unit.INSTANCE;
    }
}
