/*
 * Directions for the main-to-edit-folder action. The widget id goes into the argument bundle under
 * "widget_id", and the edit screen has to read it under that same key.
 */
package jallanor.fldr.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jallanor.fldr.R;

/**
 * Opens the edit screen for the folder of one widget.
 */
public final class NavigateToFolder implements NavDirections {
    public final int widgetId;

    public NavigateToFolder(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public int getActionId() {
        return R.id.action_main_to_editFolder;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putInt("widget_id", widgetId);
        return arguments;
    }
}
