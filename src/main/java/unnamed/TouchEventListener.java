package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch on the host activity before its views do.
 */
public interface TouchEventListener {
    /**
     * Gets the raw event and returns nothing, so it cannot consume the touch.
     */
    void onTouchEvent(MotionEvent event);
}
