/*
 * Handles clicks on the visibility switch by flipping the folder's isVisible flag. It reads the
 * current folder from folderLiveData, stores the flipped value in the view model's folder, and
 * posts it as an event.
 */
package app.customize;

import android.view.View;

import app.editfolder.EditFolderViewModel;

import kotlin.jvm.internal.Intrinsics;

import jallanor.fldr.data.Event;
import jallanor.fldr.data.Folder;

public final class VisibilityClickListener implements View.OnClickListener {
    public final CustomizationFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        CustomizationFragment customizationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(customizationFragment, "this$0");
        EditFolderViewModel editFolderViewModel = customizationFragment.viewModel;
        if (editFolderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The previous state comes from folderLiveData, not from _folder; when it has no value
        // yet, the click changes nothing.
        Folder current = editFolderViewModel.folderLiveData.getValue();
        if (current != null) {
            // Flipping the flag turns true into false and false into true.
            boolean visible = !current.isVisible;
            Folder folder = editFolderViewModel._folder;
            if (folder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_folder");
                throw null;
            }
            folder.isVisible = visible;
            // Posting on visibilityEvents makes the fragment's observer enable or disable the icon
            // controls to match.
            editFolderViewModel.visibilityEvents.setValue(new Event<>(Boolean.valueOf(visible)));
        }
    }

    public VisibilityClickListener(CustomizationFragment customizationFragment) {
        this.fragment = customizationFragment;
    }
}
