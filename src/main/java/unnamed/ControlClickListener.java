/*
 * Forwards every click on the view it is attached to into the image viewer's controls through
 * handleClick, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.ImageViewerActivity;

public final class ControlClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ControlClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.controls.handleClick();
  }
}
