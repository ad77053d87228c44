/*
 * Runs when FolderActivity's view model factory needs a model, and reads the widget id at that
 * moment, not when the initializer is constructed.
 */
package jallanor.fldr.folder;

import kotlin.jvm.internal.Lambda;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import folder.FolderViewModel;

import jallanor.fldr.data.SettingsStore;

/**
 * Creates the {@link folder.FolderViewModel} for a {@link FolderActivity}, using the appWidgetId
 * from the activity's Intent.
 */
public final class FolderViewModelInitializer extends Lambda implements Function0 {
    public final FolderActivity activity;

    @Override
    public final Object invoke() {
        // INVALID_APPWIDGET_ID stays the id when the Intent, its extras or the key are missing, so
        // a FolderViewModel is still created and receives that id.
        int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        Intent intent = activity.getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                appWidgetId = extras.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
            }
        }

        // The activity serves as the Context for the store.
        SettingsStore settingsStore = new SettingsStore(activity);
        return new FolderViewModel(appWidgetId, settingsStore);
    }

    public FolderViewModelInitializer(FolderActivity activity) {
        super(0);
        this.activity = activity;
    }
}
