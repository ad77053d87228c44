/*
 * Reads the saved settings of folder widgets from the private "folder_repository" preferences.
 * Each key is a fixed prefix followed by the decimal widget id. loadAppPackages turns a widget's
 * semicolon-joined package list into a list. loadFolder combines that list with the widget's other
 * keys into a Folder whose apps include only those PackageLabels reports as visible.
 */
package jallanor.fldr.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import app.packageinfo.PackageLabels;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SettingsStore {
    public final Context context;
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // All folder settings live in the "folder_repository" file.
        this.preferences = context.getSharedPreferences("folder_repository", Context.MODE_PRIVATE);
    }

    public final ArrayList loadAppPackages(int widgetId) {
        // For widget 7 the key is "list_of_apps_packages7". A missing value splits into one empty
        // entry that remove("") drops, giving an empty list; stored order and duplicates are kept.
        String packagesStr = this.preferences.getString("list_of_apps_packages" + widgetId, null);
        List packageNames = StringsKt.split(packagesStr != null ? packagesStr : "", new String[]{";"}, false, 0);
        ArrayList result = (ArrayList) CollectionsKt.toMutableList(packageNames);
        result.remove("");
        return result;
    }

    /**
     * Each key is a prefix plus the widget id. Missing keys fall back to these defaults: "New
     * folder", visible, "ic_shapes_circle_medium", white, size 3.0, transparency 100, 4
     * columns, no immediate launch.
     */
    public final Folder loadFolder(int widgetId) {
        ArrayList packageNames = this.loadAppPackages(widgetId);
        SharedPreferences prefs = this.preferences;
        // Same decimal suffix that loadAppPackages appends, so both methods read keys of the same
        // widget.
        String prefWidgetId = String.valueOf(widgetId);
        String storedName = prefs.getString("folder_name" + prefWidgetId, null);
        String folderName = storedName != null ? storedName : "New folder";
        boolean folderVisibility = prefs.getBoolean("folder_visibility" + prefWidgetId, true);
        String storedIcon = prefs.getString("folder_icon" + prefWidgetId, null);
        String folderIcon = storedIcon != null ? storedIcon : "ic_shapes_circle_medium";
        // A value stored under one of these keys with another type makes SharedPreferences throw
        // ClassCastException.
        int folderColor = prefs.getInt("folder_color" + prefWidgetId, Color.WHITE);
        float folderSize = prefs.getFloat("folder_size" + prefWidgetId, 3.0F);
        int folderTransparency = prefs.getInt("folder_transparency" + prefWidgetId, 100);
        int folderAppColumns = prefs.getInt("folder_app_columns" + prefWidgetId, 4);
        boolean folderLaunchImmediately = prefs.getBoolean("folder_launch_immediately" + prefWidgetId, false);
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(packageNames, 10));
        Iterator iterator = packageNames.iterator();

        while (iterator.hasNext()) {
            String packageName = (String)iterator.next();
            // Each package gets its label from PackageLabels, and hidden apps are filtered out
            // next, the same steps FolderAppsLoader runs.
            destination.add(new AppInfo(PackageLabels.getAppName(this.context, packageName), packageName));
        }

        Iterable listOfApps = destination;
        destination = new ArrayList();

        iterator = listOfApps.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (PackageLabels.isVisible(this.context, (AppInfo)element))
                destination.add(element);
        }

        // Copied into a mutable ArrayList because the Folder constructor takes an ArrayList.
        ArrayList visibleApps = (ArrayList) CollectionsKt.toMutableList((Iterable)((List)destination));
        Icon icon = new Icon(folderIcon);
        // Folder clamps size, transparency and columns, so a stored size of 20 loads as 10.0.
        return new Folder(widgetId, visibleApps, folderName, folderVisibility, icon, folderColor, folderSize, folderTransparency, folderAppColumns, folderLaunchImmediately);
    }
}
