package app.colorselector;

import android.view.View;

import jallanor.fldr.main.editFolder.customization.color.ColorSelectorFragment;

/**
 * Forwards every click on the attached view to the fragment's showRandomColorDialog.
 */
public final class ColorSelectorClickListener implements View.OnClickListener {
    public final ColorSelectorFragment fragment;

    /**
     * The fragment reference is held for as long as this listener is attached.
     */
    public ColorSelectorClickListener(final ColorSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.showRandomColorDialog();
    }
}
