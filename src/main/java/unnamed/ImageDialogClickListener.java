/*
 * Moves from the image dialog to the full image viewer. On click it starts ImageViewerActivity
 * with the dialog's source id as the SourceID extra. It then finishes the dialog activity, so back
 * does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.ImageViewDialogActivity;
import cn.zhui.client2398887.ImageViewerActivity;

public final class ImageDialogClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public ImageDialogClickListener(ImageViewDialogActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
