/*
 * Opens AlbumActivity when the detail picture is tapped, passing the view's picture array as
 * piclist and isExtends as true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.AlbumActivity;
import cn.zhui.client2398887.view.CommodityDetailPageView;

final class PicListClickListener
  implements View.OnClickListener
{
  private DetailBindTask task;

  PicListClickListener(DetailBindTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(CommodityDetailPageView.getActivity(this.task.view), AlbumActivity.class);
    intent.putExtra("isExtends", true);
    // The whole array is passed, although the detail page displays only its first entry.
    intent.putExtra("piclist", CommodityDetailPageView.getPics(this.task.view));
    CommodityDetailPageView.getActivity(this.task.view).startActivity(intent);
  }
}
