package app.editfolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.widget.r0_2;
import androidx.fragment.app.t_2;
import app.billing.InterstitialAdHelper;
import app.data.AppListFormatter;
import folder2.Event;
import folder2.Folder;
import folder2.SettingsStore;
import app.util.DialogExtKt;
import c3.a_2;
import r5.j_2;
import jallanor.fldr.AppWidgetProvider;
import jallanor.fldr.main.editFolder.EditFolderFragment;

public final class SaveFolderClickListener implements View.OnClickListener {
    private final EditFolderFragment fragment;

    public SaveFolderClickListener(EditFolderFragment editFolderFragment) {
        this.fragment = editFolderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = EditFolderFragment.FLAG_NONE;
        EditFolderFragment editFolderFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editFolderFragment, "this$0");
        EditFolderViewModel editFolderViewModel = editFolderFragment.viewModel;
        if (editFolderViewModel != null) {
            Folder folder = editFolderViewModel.folder;
            if (folder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_folder");
                throw null;
            }
            SettingsStore settingsStore = editFolderViewModel.folderStore;
            settingsStore.getClass();
            int id = folder.id;
            SharedPreferences.Editor editor = settingsStore.preferences.edit();
            editor.putString(r0_2.a("list_of_apps_packages", id), j_2.M(folder.apps, AppListFormatter.INSTANCE, 30));
            editor.putString("folder_name" + id, folder.name);
            editor.putBoolean("folder_visibility" + id, folder.visible);
            editor.putString("folder_icon" + id, folder.icon.key);
            editor.putInt("folder_color" + id, folder.color);
            editor.putFloat("folder_size" + id, folder.size);
            editor.putInt("folder_transparency" + id, folder.transparency);
            editor.putInt("folder_app_columns" + id, folder.appColumns);
            // launching immediately only makes sense for a folder holding a single app
            editor.putBoolean("folder_launch_immediately" + id, folder.launchImmediately && folder.apps.size() == 1);
            // apply() writes asynchronously, so the Toast and widget refresh below may run before
            // the values reach disk.
            editor.apply();
            Toast.makeText(settingsStore.context, "Saved", Toast.LENGTH_SHORT).show();
            editFolderViewModel.savedEvent.k(new Event<>(Unit.INSTANCE));
            // Refreshes only the widget being edited so it shows the saved values; a widget id of
            // 0 passes 0 through unchanged.
            new AppWidgetProvider().onUpdate(editFolderFragment.S(), AppWidgetManager.getInstance(editFolderFragment.S()), new int[]{((EditFolderFragmentArgs) editFolderFragment.viewModelLazy.getValue()).widgetId == 0 ? 0 : ((EditFolderFragmentArgs) editFolderFragment.viewModelLazy.getValue()).widgetId});
            EditFolderViewModel viewModel = editFolderFragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            t_2 activity = jallanor.fldr.R();
            // Non-pro users see an ad after saving: a loaded interstitial is shown once, cleared
            // so it is never reused, and another is requested.
            if (!viewModel.proActive) {
                InterstitialAdHelper interstitialAdHelper = DialogExtKt.adHelperInterstitial;
                if (interstitialAdHelper != null) {
                    a_2 interstitialAd = interstitialAdHelper.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.e(activity);
                        interstitialAdHelper.interstitialAd = null;
                    }
                    interstitialAdHelper.loadAd(activity);
                } else {
                    // Reaching save without the shared ad helper created fails here by throwing.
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
