/*
 * Saves the folder being edited when its button is clicked. The folder held by the view model is
 * written to shared preferences under keys suffixed with its widget id, then a toast shows and a
 * dismiss event is posted. The widget whose id comes from the fragment arguments is then redrawn
 * through the app widget provider. For users without pro, a preloaded interstitial ad is shown if
 * one is ready, and a new one is requested. Reading the view model, its folder or the ad helper
 * before they are set throws the uninitialised-property exception.
 */
package app.editfolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import app.billing.InterstitialAdHelper;
import jallanor.fldr.data.PackageNameSelector;
import jallanor.fldr.data.Event;
import jallanor.fldr.data.Folder;
import jallanor.fldr.data.SettingsStore;
import app.ext.LiveDataExtKt;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.collections.CollectionsKt;
import jallanor.fldr.AppWidgetProvider;
import jallanor.fldr.main.editFolder.EditFolderFragment;

public final class SaveFolderClickListener implements View.OnClickListener {
    private final EditFolderFragment fragment;

    public SaveFolderClickListener(EditFolderFragment editFolderFragment) {
        this.fragment = editFolderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditFolderFragment editFolderFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editFolderFragment, "this$0");
        EditFolderViewModel editFolderViewModel = editFolderFragment.viewModel;
        if (editFolderViewModel != null) {
            Folder folder = editFolderViewModel._folder;
            if (folder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_folder");
                throw null;
            }
            SettingsStore settingsStore = editFolderViewModel.folderStore;
            settingsStore.getClass();
            // Every key below ends in this id, so widget 7 stores its name under "folder_name7"
            // and each widget keeps its own settings.
            int id = folder.widgetId;
            SharedPreferences.Editor editor = settingsStore.preferences.edit();
            // Apps are joined with ';' after mapping each through the package-name selector, with
            // no prefix, suffix or limit; an empty app list stores an empty string.
            editor.putString("list_of_apps_packages" + id, CollectionsKt.joinToString(folder.apps, ";", "", "", -1, "...", PackageNameSelector.INSTANCE));
            editor.putString("folder_name" + id, folder.name);
            editor.putBoolean("folder_visibility" + id, folder.isVisible);
            editor.putString("folder_icon" + id, folder.icon.id);
            editor.putInt("folder_color" + id, folder.color);
            editor.putFloat("folder_size" + id, folder.size);
            editor.putInt("folder_transparency" + id, folder.transparency);
            editor.putInt("folder_app_columns" + id, folder.appColumns);
            // launching immediately only makes sense for a folder holding a single app
            editor.putBoolean("folder_launch_immediately" + id, folder.launchImmediately && folder.apps.size() == 1);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the click does not block on the write.
            editor.apply();
            Toast.makeText(settingsStore.context, "Saved", Toast.LENGTH_SHORT).show();
            // postValue hands the dismiss event to observers on the main thread later, not during
            // this call.
            editFolderViewModel.dismissEvents.postValue(new Event<>(Unit.INSTANCE));
            // Refreshes only the widget being edited so it shows the saved values.
            new AppWidgetProvider().onUpdate(editFolderFragment.requireContext(), AppWidgetManager.getInstance(editFolderFragment.requireContext()), new int[]{((EditFolderFragmentArgs) editFolderFragment.argsLazy.getValue()).widgetId});
            EditFolderViewModel viewModel = editFolderFragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            FragmentActivity activity = editFolderFragment.requireActivity();
            if (!viewModel.proActive) {
                InterstitialAdHelper interstitialAdHelper = LiveDataExtKt.interstitialAdHelper;
                if (interstitialAdHelper != null) {
                    InterstitialAd interstitialAd = interstitialAdHelper.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                        // Clearing the reference stops this helper from showing the same ad a
                        // second time.
                        interstitialAdHelper.interstitialAd = null;
                    }
                    // A new load is requested even when no ad was ready to show.
                    interstitialAdHelper.loadAd(activity);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adHelperInterstitial");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
