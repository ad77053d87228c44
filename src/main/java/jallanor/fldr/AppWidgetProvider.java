/*
 * Renders every folder widget the system asks to update: for each widget id it loads that folder's
 * settings and builds a RemoteViews whose button opens FolderActivity with the id. It then draws
 * the folder icon into a bitmap, pads it by folder size, and pushes the result through
 * AppWidgetManager. Each id is handled on its own, so one widget's views never depend on
 * another's.
 */
package jallanor.fldr;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import app.packageinfo.PackageLabels;

import jallanor.fldr.data.Folder;
import jallanor.fldr.data.SettingsStore;

import jallanor.fldr.folder.FolderActivity;

/**
 *  Draws the folder widgets placed on the launcher and makes a touch on them open the folder.
 */
public final class AppWidgetProvider extends android.appwidget.AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (context == null) {
            return;
        }
        if (appWidgetManager == null) {
            return;
        }
        if (appWidgetIds == null) {
            return;
        }
        int length = appWidgetIds.length;
        for (int i = 0; i < length; i++) {
            int appWidgetId = appWidgetIds[i];
            SettingsStore settingsStore = new SettingsStore(context);
            Folder folder = settingsStore.loadFolder(appWidgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget);
            Intent intent = new Intent(context, FolderActivity.class);
            intent.putExtra("appWidgetId", appWidgetId);
            // The action carries the id because PendingIntent matching ignores extras; with
            // request code 0 for every widget, a shared action would make all widgets reuse one
            // PendingIntent and open the same folder.
            intent.setAction("OpenFolder" + appWidgetId);
            // A widget click has no task of its own, and this starts the folder in a fresh one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE exists only from API 23, so older releases pass no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            }
            views.setOnClickPendingIntent(R.id.appwidget_button, pendingIntent);
            Drawable drawable = PackageLabels.drawFolderIcon(folder, context);
            // The icon Drawable is drawn at its intrinsic size into a Bitmap, because the image is
            // handed to RemoteViews as a Bitmap.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            views.setImageViewBitmap(R.id.appwidget_button, bitmap);
            // Larger folders get less padding: size 4 gives 15 - 6 = 9 dp, and size 10 gives 0.
            float padding = 15.0f - (((float) folder.size) * 1.5f);
            // This converts the padding to pixels at densityDpi/DENSITY_DEFAULT. For example,
            // 480 dpi gives a factor of 3, so 9 becomes 27 px. The float is truncated toward zero.
            int paddingPixels = (int) (((float) context.getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT * padding);
            views.setViewPadding(R.id.appwidget_button, paddingPixels, paddingPixels, paddingPixels, paddingPixels);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

}
