package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import jallanor.fldr.data.AppInfo;
import jallanor.fldr.data.Folder;
import jallanor.fldr.data.Icon;
import jallanor.fldr.data.IconResolver;

/**
 * Answers what the package manager knows of an installed package (its label, whether it is still
 * installed and whether the user installed it), and draws a folder's icon.
 */
public final class PackageLabels {

    /**
     * The app's label, or the package name itself when the package is not installed.
     */
    public static String getAppName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // getApplicationInfo throws NameNotFoundException for a package that is not installed.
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
            // Only the absence of an exception matters here, and the returned info is discarded.
            context.getPackageManager().getApplicationInfo(app.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True for an installed app that is not part of the system image.
     */
    public static boolean isUserApp(Context context, AppInfo app) {
        try {
            // Updated system apps still carry FLAG_SYSTEM, so they count as system apps here.
            return (context.getPackageManager().getApplicationInfo(app.packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) == 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts as neither a user app nor a system app.
            return false;
        }
    }

    /**
     * The folder's icon in its color, as opaque as its transparency (1 to 100) says; an invisible
     * folder draws nothing. An unknown icon id draws the default icon.
     */
    public static Drawable drawFolderIcon(Folder folder, Context context) {
        int drawableId = IconResolver.getDrawableId(folder.icon, context);
        // Both 0 (no match) and -1 (lookup threw) mean no drawable, hence <= 0.
        if (drawableId <= 0)
            drawableId = IconResolver.getDrawableId(new Icon("ic_shapes_circle_medium"), context);
        // mutate gives this drawable its own state, so the filter and alpha set below stay off
        // other drawables from the same resource.
        Drawable drawable = context.getDrawable(drawableId).mutate();
        drawable.setColorFilter(folder.color, PorterDuff.Mode.SRC_IN);
        // Integer division maps transparency 1 to 100 onto alpha 2 to 255. For example, 50 gives
        // 50*255/100 = 127.
        drawable.setAlpha(folder.isVisible ? folder.transparency * 255 / 100 : 0);
        return drawable;
    }
}
