/*
 * Exposes the dismissal of a bottom sheet dialog to accessibility services. A cancelable dialog's
 * node gets the dismiss action and is marked dismissable, and performing that action cancels the
 * dialog.
 */
package app.sheet;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import accessibility.NodeInfo;
import compat.AccessibilityDelegateBase;

public final class SheetAccessibilityDelegate extends AccessibilityDelegateBase {
   public final BottomSheetDialog dialog;

    public SheetAccessibilityDelegate(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

   // 1048576 is the dismiss accessibility action.
   @Override
   public final void onInitializeNodeInfo(View host, NodeInfo info) {
      // The platform delegate fills in the standard node info first, and the dismiss state is
      // added on top of it.
      platformDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
      boolean dismissable;
      if (this.dialog.cancelable) {
         info.addAction(1048576);
         dismissable = true;
      } else {
         dismissable = false;
      }

      info.setDismissable(dismissable);
   }

   @Override
   public final boolean performAction(View host, int action, Bundle arguments) {
      if (action == 1048576 && this.dialog.cancelable) {
         this.dialog.cancel();
         return true;
      }
      // Any other action, or a dismiss on a non-cancelable dialog, goes to the base handling.
      return super.performAction(host, action, arguments);
   }
}
