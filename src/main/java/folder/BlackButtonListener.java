/*
 * Click listener whose kind picks the action. Kind 0 finishes the FolderActivity target and
 * removes its task. Any other kind sets the folder color to black in the ColorSelectorFragment
 * target's view model and then dismisses the fragment.
 */
package folder;

import android.graphics.Color;
import android.view.View;

import app.editfolder.EditFolderViewModel;
import kotlin.jvm.internal.Intrinsics;

import jallanor.fldr.folder.FolderActivity;
import jallanor.fldr.main.editFolder.customization.color.ColorSelectorFragment;

public final class BlackButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BlackButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be a FolderActivity; a mismatch throws here on click,
                // not at construction.
                FolderActivity folderActivity = (FolderActivity) this.target;
                Intrinsics.checkNotNullParameter(folderActivity, "this$0");
                folderActivity.finishAndRemoveTask();
                return;
            default:
                ColorSelectorFragment colorSelectorFragment = (ColorSelectorFragment) this.target;
                Intrinsics.checkNotNullParameter(colorSelectorFragment, "this$0");
                EditFolderViewModel viewModel = colorSelectorFragment.editFolderViewModel;
                if (viewModel != null) {
                    // The color is set before the fragment dismisses itself.
                    viewModel.setFolderColor(Color.BLACK);
                    colorSelectorFragment.dismiss();
                    return;
                }
                // This is reached only when the fragment's view model was never set. It throws, so
                // nothing is colored or dismissed.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
