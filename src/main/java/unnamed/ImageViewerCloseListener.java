/*
 * Closes the image viewer by finishing its activity whenever the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.ImageViewerActivity;

public final class ImageViewerCloseListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ImageViewerCloseListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
