/*
 * Click handler on the edit-folder screen that navigates to one of two coins destinations,
 * choosing the PRO one when the view model reports pro as active.
 */
package app.editfolder;

import androidx.navigation.ActionOnlyNavDirections;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import app.ext.LiveDataExtKt;
import jallanor.fldr.R;
import jallanor.fldr.main.editFolder.EditFolderFragment;

public final class CoinsClickListener implements View.OnClickListener {
    private final EditFolderFragment fragment;

    public CoinsClickListener(EditFolderFragment editFolderFragment) {
        this.fragment = editFolderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditFolderFragment editFolderFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editFolderFragment, "this$0");
        EditFolderViewModel editFolderViewModel = editFolderFragment.viewModel;
        // The view model is a late-initialised property; reading it before assignment throws the
        // uninitialised-property exception instead of navigating.
        if (editFolderViewModel != null) {
            LiveDataExtKt.navigate(editFolderFragment, editFolderViewModel.proActive ? new ActionOnlyNavDirections(R.id.action_editFolder_to_coinsPRO) : new ActionOnlyNavDirections(R.id.action_editFolder_to_coins));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
