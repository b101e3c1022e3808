package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch on the host activity before its views do.
 */
public interface ActivityTouchListener2 {
    void onTouchEvent(MotionEvent event);
}
