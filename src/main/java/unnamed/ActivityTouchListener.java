/*
 * Forwards every touch event to the activity's onScreenTouched and ignores the event itself; the
 * activity is fixed when the listener is built.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2398887.BaseActivity;

public final class ActivityTouchListener
  implements TouchEventListener
{
  private BaseActivity activity;

  public ActivityTouchListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onTouchEvent(MotionEvent event)
  {
    this.activity.onScreenTouched();
  }
}
