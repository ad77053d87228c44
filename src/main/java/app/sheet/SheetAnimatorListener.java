/*
 * Copies each animated value into the bottom sheet's shape drawable as its interpolation. Frames
 * are skipped while the behavior has no drawable.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The animator must produce Float values; any other type fails this cast on the first frame.
      float value = ((Float)animator.getAnimatedValue()).floatValue();
      MaterialShapeDrawable drawable = this.behavior.materialShapeDrawable;
      if (drawable != null) {
         drawable.setInterpolation(value);
      }

   }
}
