/*
 * Handles a click on the refresh row of ImageListAdapter by running a new ImageViewerTask for the
 * viewer activity with its current image source.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.ImageViewerActivity;

final class ListItemClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  ListItemClickListener(ImageListAdapter imageListAdapter)
  {
    this.adapter = imageListAdapter;
  }

  @Override
  public final void onClick(View view)
  {
    new ImageViewerTask(this.adapter.activity, ImageViewerActivity.getImageSource(this.adapter.activity)).execute();
  }
}
