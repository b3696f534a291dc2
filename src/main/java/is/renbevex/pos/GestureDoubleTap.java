/*
 * Gesture listener that consumes every double tap by reporting it handled.
 */
package is.renbevex.pos;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureDoubleTap extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }

}
