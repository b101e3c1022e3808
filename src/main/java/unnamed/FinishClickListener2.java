package unnamed;

import android.view.View;

import cn.zhui.client2398887.ImageViewerActivity;

public final class FinishClickListener2
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public FinishClickListener2(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Closes the image viewer on click.
    this.activity.finish();
  }
}
