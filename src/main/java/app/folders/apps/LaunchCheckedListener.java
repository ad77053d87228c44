/*
 * Copies the launch-immediately checkbox state into the view model's folder object by setting a
 * field, so folderLiveData observers are not notified.
 */
package app.folders.apps;

import android.widget.CompoundButton;

public final class LaunchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AppsFragment fragment;

    public LaunchCheckedListener(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.viewModel._folder.launchImmediately = checked;
    }
}
