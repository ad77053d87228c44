/*
 * Accessibility command that moves a bottom sheet to the state fixed at construction. It ignores
 * the view and the arguments and always reports success.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class StateClickListener implements AccessibilityViewCommand {
   public final BottomSheetBehavior behavior;
   public final int state;

    public StateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

   @Override
   public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      this.behavior.setState(this.state);
      return true;
   }
}
