/*
 * Click listener for one app row; it passes the AppInfo it was built with to the adapter's onClick
 * function.
 */
package folder;

import android.view.View;

import jallanor.fldr.data.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AppClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppInfo app;

    public AppClickListener(AppListAdapter appListAdapter, AppInfo appInfo) {
        this.adapter = appListAdapter;
        this.app = appInfo;
    }

    @Override
    public final void onClick(View view) {
        AppListAdapter appListAdapter = this.adapter;
        AppInfo appInfo = this.app;
        // Either captured value being null fails here with the given name.
        Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(appInfo, "$app");
        appListAdapter.onClick.invoke(appInfo);
    }
}
