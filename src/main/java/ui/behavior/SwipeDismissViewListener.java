package ui.behavior;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import views.ViewCompat;
import views.ViewInfo;

import viewactions.ViewPredicate;

public final class SwipeDismissViewListener implements ViewPredicate {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissViewListener(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean test(View child) {
        boolean result = behavior.s(child);
        if (result) {
            WeakHashMap<View, ViewInfo> viewInfos = ViewCompat.viewInfoMap;
            // Move the view by its width, away from the side it is dismissed towards
            boolean isRtl = ViewCompat.LayoutDirectionImpl.getLayoutDirection(child) == 1;
            int direction = behavior.c;
            // Direction 0 in RTL, or 1 in LTR, moves the view left; every other combination moves
            // it right. A width of 240 gives an offset of -240 or +240.
            boolean dismissTowardsLeft = (direction == 0 && isRtl) || (direction == 1 && !isRtl);
            int width = child.getWidth();
            int offsetLeft = dismissTowardsLeft ? -width : width;
            ViewCompat.offsetLeftAndRight(child, offsetLeft);

            // Now fade out the view as it is dismissed
            child.setAlpha(0f);
        }
        // The predicate result is returned unchanged; the view is only moved and hidden when it is
        // true.
        return result;
    }
}
