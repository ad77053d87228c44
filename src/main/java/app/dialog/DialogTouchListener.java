/*
 * Checks whether a touch falls inside the content view, offset by the rect given at construction,
 * and lets such touches pass. Any other touch is copied, rewritten and handed to the dialog's
 * onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches outside the dialog's content area to the dialog as outside touches.
 */
public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        // left and top come from the rect passed at construction and shift the content bounds
        // measured on each touch.
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        // The bounds come from the content view's position plus the offset, e.g. content at left 0
        // with width 300 and this.left 20 spans x 20 to 320.
        int left = content.getLeft() + this.left;
        int right = content.getWidth() + left;
        int top = content.getTop() + this.top;
        int bottom = content.getHeight() + top;
        RectF rectF = new RectF(left, top, right, bottom);
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        // ACTION_UP becomes ACTION_OUTSIDE so the dialog treats the release as an outside touch.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before Android P, the copy becomes ACTION_DOWN placed one pixel beyond the slop above
        // and left of the window, so the dialog sees it as an outside touch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            int slop = this.touchSlop;
            outsideEvent.setLocation(-slop - 1, (-slop) - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
