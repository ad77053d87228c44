package jallanor.fldr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jallanor.fldr.main.MainActivity;

/**
 * WidgetPinnedReceiver receives the broadcast when a new widget is pinned, and opens the main
 * activity for that widget.
 */
public final class WidgetPinnedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            // -1 marks a missing extra. Without an id there is no widget to configure, so nothing
            // is opened.
            int appWidgetId = intent.getIntExtra("appWidgetId", -1);
            if (appWidgetId == -1) {
                return;
            }
            Intent mainIntent = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver context.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.putExtra("appWidgetId", appWidgetId);
            context.startActivity(mainIntent);
        }
    }
}
