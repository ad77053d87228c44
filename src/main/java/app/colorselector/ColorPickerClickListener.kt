/*
 * Shows a color chooser for the folder being edited when PRO features are active, and otherwise
 * opens the PRO unlock screen. The dialog starts on the folder's current color, offers twelve
 * preset colors and custom ARGB entry, and passes the chosen color to ColorPickedCallback when
 * "Apply" is pressed.
 */
package app.colorselector

import android.graphics.Color
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import jallanor.fldr.R
import jallanor.fldr.main.editFolder.customization.color.ColorSelectorFragment

class ColorPickerClickListener(
    private val fragment: ColorSelectorFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Because of the short-circuit, isProActive() is called only when the cached proActive
        // flag is false.
        fragment.editFolderViewModel.let { viewModel ->
            if (viewModel.proActive || viewModel.isProActive()) {
                // If the fragment is detached its context is null, and no dialog is shown.
                fragment.context?.apply {
                    MaterialDialog(this).apply {
                        title(text = "Custom color")
                        // This is null when folderLiveData holds no folder yet.
                        val selectedColor = fragment.editFolderViewModel.folderLiveData.value?.color
                        val presetsColors = listOf(
                            Color.parseColor("#e6194B"),
                            Color.parseColor("#f58231"),
                            Color.parseColor("#bfef45"),
                            Color.parseColor("#3cb44b"),

                            Color.parseColor("#fabebe"),
                            Color.parseColor("#ffd8b1"),
                            Color.parseColor("#fffac8"),
                            Color.parseColor("#aaffc3"),

                            Color.parseColor("#e6beff"),
                            Color.parseColor("#42d4f4"),
                            Color.parseColor("#4363d8"),
                            Color.parseColor("#469990")
                        )
                        // The callback gets the dialog as well as the fragment.
                        val colorCallback = ColorPickedCallback(
                            fragment,
                            this
                        )
                        // With waitForPositiveButton set, the selection is delivered only when the
                        // positive button is pressed, so that button has to be added next.
                        colorChooser(
                            colors = presetsColors.toIntArray(),
                            subColors = null,
                            allowCustomArgb = true,
                            showAlphaSelector = false,
                            initialSelection = selectedColor,
                            selection = colorCallback,
                            waitForPositiveButton = true
                        )
                        positiveButton(text = "Apply")
                    }.show()
                }
            } else {
                // Without PRO, the user goes to the unlock screen instead of the chooser.
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_colorSelector_to_unlockPROFeatures))
            }
        }
    }

}
