/*
 * Dialog for choosing a folder color from white, black, a random color or a custom picker, each
 * wired to its own button listener. The chosen color ends up in the edit-folder view model shared
 * across the activity. showRandomColorDialog builds a MaterialDialog that shows a random opaque
 * color on a dot. Apply stores that color in the view model and closes the dialog, and Retry calls
 * the method again for a new color. onStart dims what is behind the dialog and makes its window
 * background transparent.
 */
package jallanor.fldr.main.editFolder.customization.color;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedHashMap;
import java.util.Random;

import kotlin.Unit;

import folder.BlackButtonListener;
import folder.WhiteButtonListener;

import jallanor.fldr.R;

import app.editfolder.EditFolderViewModel;

import app.functional.UnaryFunction;

import app.colorselector.ColorPickerClickListener;
import app.colorselector.ColorSelectorClickListener;

public final class ColorSelectorFragment extends DialogFragment {
    /**
     * Activity-scoped, so a color set here is visible to the other editing screens of the same
     * activity.
     */
    public EditFolderViewModel editFolderViewModel;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public ColorSelectorFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.color_selector_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity;
        if ((activity = this.getActivity()) != null) {
            // The view model is set before the four button listeners, and each listener receives
            // this fragment.
            this.editFolderViewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
            ((MaterialButton) view.findViewById(R.id.white_button)).setOnClickListener(new WhiteButtonListener(1, this));
            ((MaterialButton) view.findViewById(R.id.black_button)).setOnClickListener(new BlackButtonListener(1, this));
            ((MaterialButton) view.findViewById(R.id.random_button)).setOnClickListener(new ColorSelectorClickListener(this));
            ((MaterialButton) view.findViewById(R.id.custom_button)).setOnClickListener(new ColorPickerClickListener(this));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog;
        if ((dialog = this.getDialog()) != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Half-strength dimming; it only takes effect because the next line turns the dim
                // flag on.
                attributes.dimAmount = 0.5F;
                // Flag value 2 is FLAG_DIM_BEHIND. It is or-ed in so that flags already set on the
                // window are kept.
                attributes.flags |= 2;
                // The changed attributes only apply once they are written back to the window.
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Each channel comes from nextInt(256), which gives 0 to 255, and alpha is fixed at 255, so
     * the color is always opaque. For example, draws of 200, 30 and 90 give 0xFFC81E5A.
     */
    public final void showRandomColorDialog() {
        Context context = this.getContext();
        // Without an attached context nothing is shown.
        if (context != null) {
            Random random = new Random();
            int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            dialog.title(null, "Here's your random color!");
            // The random_color_dialog layout supplies the dot that is tinted after show().
            DialogCustomViewExtKt.customView(dialog, R.layout.random_color_dialog, null, false, false, false, true);

            final class ApplyColorListener extends Lambda implements UnaryFunction {
                @Override
                public final Object invoke(Object value) {
                    Intrinsics.checkNotNullParameter((MaterialDialog) value, "it");
                    EditFolderViewModel viewModel = ColorSelectorFragment.this.editFolderViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The color captured when this dialog was built is stored, not a new random
                    // one.
                    viewModel.setFolderColor(color);
                    // Dismissed only after the view model holds the color.
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }

                public ApplyColorListener() {
                    super(1);
                }
            }
            dialog.positiveButton(null, "Apply", new ApplyColorListener());

            // Retry opens a fresh dialog with a new random color.
            final class RetryListener extends Lambda implements UnaryFunction {
                @Override
                public final Object invoke(Object value) {
                    Intrinsics.checkNotNullParameter((MaterialDialog) value, "it");
                    // Each retry draws a new color and builds a new dialog through the same
                    // method.
                    ColorSelectorFragment.this.showRandomColorDialog();
                    return Unit.INSTANCE;
                }

                public RetryListener() {
                    super(1);
                }
            }
            RetryListener retryListener = new RetryListener();
            // The neutral button gets the "Retry" label, and the callback handles its clicks.
            dialog.neutralButton(null, "Retry", retryListener);
            // The dot is tinted after show(). SRC_IN keeps the dot's shape and replaces its pixels
            // with the chosen color.
            dialog.show();
            ((ImageView) DialogCustomViewExtKt.getCustomView(dialog).findViewById(R.id.dot)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

}
