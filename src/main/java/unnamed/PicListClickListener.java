package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.AlbumActivity;
import cn.zhui.client2398887.view.CommodityDetailPageView;

/**
 * Opens the album screen with the whole picture list of the current detail.
 */
final class PicListClickListener
  implements View.OnClickListener
{
  private DetailBindTask task;

  PicListClickListener(DetailBindTask paramDetailBindTask)
  {
    this.task = paramDetailBindTask;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(CommodityDetailPageView.getActivity(this.task.view), AlbumActivity.class);
    // The album activity reads the picture list under the "piclist" key.
    localIntent.putExtra("isExtends", true);
    localIntent.putExtra("piclist", CommodityDetailPageView.getPics(this.task.view));
    CommodityDetailPageView.getActivity(this.task.view).startActivity(localIntent);
  }
}
