/*
 * Opens the apps selector when the fab in AppsFragment is tapped, by navigating from the fragment
 * along the action_editFolder_to_appsSelector action.
 */
package app.folders.apps;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import jallanor.fldr.R;

import app.ext.LiveDataExtKt;

public final class AppsFabListener implements View.OnClickListener {
    public final AppsFragment fragment;

    public AppsFabListener(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LiveDataExtKt.navigate(fragment, new ActionOnlyNavDirections(R.id.action_editFolder_to_appsSelector));
    }
}
