/*
 * Reports each touch to the image viewer's controls. On press and on release it also gives the
 * touched view focus if the view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.ImageViewerActivity;

public final class ControlFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ControlFocusTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controls.handleTouch();
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    // Returning false leaves the event unconsumed, so the view's own click and touch handling
    // still runs.
    return false;
  }
}
