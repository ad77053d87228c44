package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Factories for creating {@link CircularRevealWidget} related animations.
 */
public final class RevealAnimations {

    /**
     * Given a {@link CircularRevealWidget} and a central point, creates an expanding circular reveal
     * animation that grows to the provided radius.
     * <p/>
     * The {@link CircularRevealWidget} must have a non-null {@link CircularRevealWidget.RevealInfo} with its current
     * radius and center points.
     *
     * @return an animator set that expands the reveal radius until the provided full-width radius
     * and move the center from its current position to the provided destination.
     */
    public static AnimatorSet createRevealAnimator(CircularRevealWidget revealContainer, float centerX, float centerY,
                                                   float radius) {
        // The target RevealInfo drives the view's own radius and center to the requested values
        // over the same duration.
        final ObjectAnimator revealAnimator = ObjectAnimator.ofObject(revealContainer, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                new CircularRevealWidget.RevealInfo(centerX, centerY, radius));

        // The current radius is read after the animator is built; a null RevealInfo fails before
        // any animation is started.
        final CircularRevealWidget.RevealInfo revealInfo = revealContainer.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }

        final float startRadius = revealInfo.radius;

        // Fractional center coordinates are truncated to whole pixels, for example 10.9 becomes
        // 10.
        final Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) revealContainer, (int) centerX, (int) centerY,
                startRadius, radius);

        final AnimatorSet animatorSet = new AnimatorSet();
        // Both animators run side by side so the clip and the stored reveal state stay in step.
        animatorSet.playTogether(revealAnimator, circularReveal);
        return animatorSet;
    }
}
