/*
 * Returns true for every touch, so each event is consumed and nothing is done with it.
 */
package app.sheet;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
