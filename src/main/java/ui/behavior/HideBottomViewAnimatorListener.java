/*
 * Clears a field of the given HideBottomViewOnScrollBehavior once an animation ends.
 */
package ui.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class HideBottomViewAnimatorListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public HideBottomViewAnimatorListener(HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Animator also calls onAnimationEnd after a cancel, so the field is cleared in both cases.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // Reset the current animator.
        behavior.d = null;
    }
}
