/*
 * Reports every touch to the image viewer's controls through handleTouch. It returns false, so the
 * event still reaches the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.ImageViewerActivity;

public final class ControlTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ControlTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controls.handleTouch();
    return false;
  }
}
