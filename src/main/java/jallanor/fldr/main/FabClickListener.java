package jallanor.fldr.main;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import jallanor.fldr.AppWidgetProvider;
import jallanor.fldr.WidgetPinnedReceiver;

/**
 * Asks the launcher to pin a new folder widget; WidgetPinnedReceiver hears when it is placed.
 */
public final class FabClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public FabClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Pinning needs API 26 (O); on older versions a click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = fragment.requireContext();
            // Mutable, so the launcher can add the new widget's id to the callback.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every pin request reuse one callback
            // intent.
            PendingIntent callback = PendingIntent.getBroadcast(context, 0, new Intent(context, WidgetPinnedReceiver.class), flags);
            AppWidgetManager.getInstance(context).requestPinAppWidget(new ComponentName(context, AppWidgetProvider.class), null, callback);
        }
    }
}
