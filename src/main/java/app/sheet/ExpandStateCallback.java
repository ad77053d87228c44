/*
 * Holds a bottom sheet behavior and a boolean flag, both fixed at construction, for use as a
 * ViewUtil listener.
 */
package app.sheet;

import util.ViewUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ExpandStateCallback implements ViewUtil.Listener {
   public final BottomSheetBehavior behavior;
   public final boolean flag;

    public ExpandStateCallback(BottomSheetBehavior behavior, boolean flag) {
        this.behavior = behavior;
        this.flag = flag;
    }
}
