/*
 * Receives the color chosen in a MaterialDialog color picker, stores it as the folder color on the
 * fragment's EditFolderViewModel, and then dismisses the dialog given at construction. The
 * fragment's view model must be set before a color is picked.
 */
package app.colorselector;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.MaterialDialog;
import app.editfolder.EditFolderViewModel;
import app.functional.BinaryFunction;

import jallanor.fldr.main.editFolder.customization.color.ColorSelectorFragment;

public final class ColorPickedCallback extends Lambda<Unit> implements BinaryFunction<MaterialDialog, Integer, Unit> {
    public final ColorSelectorFragment fragment;

    public final MaterialDialog dialog;

    public ColorPickedCallback(final ColorSelectorFragment fragment, final MaterialDialog dialog) {
        // Passes arity 2 to Lambda, matching the two arguments of invoke.
        super(2);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(final MaterialDialog dialog, final Integer color) {
        final int folderColor = color.intValue();
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        final EditFolderViewModel viewModel = this.fragment.editFolderViewModel;
        if (viewModel != null) {
            viewModel.setFolderColor(folderColor);
            // This dismisses the dialog stored at construction, not the dialog argument.
            this.dialog.dismiss();
            return Unit.INSTANCE;
        } else {
            // The view model is still null, so an uninitialized-property exception is raised
            // instead of the color being applied.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
