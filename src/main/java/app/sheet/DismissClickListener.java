/*
 * Cancels a bottom sheet dialog when the view holding this listener is clicked, but only while the
 * dialog is cancelable, showing and allowed to cancel on an outside touch.
 */
package app.sheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

   @Override
   public final void onClick(View view) {
      BottomSheetDialog current = this.dialog;
      if (current.cancelable && current.isShowing()) {
         current = this.dialog;
         // The setting is read from the theme on the first click only and cached in the dialog. It
         // defaults to true when the theme gives no value.
         if (!current.canceledOnTouchOutsideSet) {
            // 16843611 is android.R.attr.windowCloseOnTouchOutside.
            TypedArray attributes = current.getContext().obtainStyledAttributes(new int[]{16843611});
            current.canceledOnTouchOutside = attributes.getBoolean(0, true);
            attributes.recycle();
            current.canceledOnTouchOutsideSet = true;
         }

         if (current.canceledOnTouchOutside) {
            this.dialog.cancel();
         }
      }

   }
}
