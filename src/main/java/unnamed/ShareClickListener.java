/*
 * Opens ShareActivity when the favorite button is tapped. It passes the view's action item, the
 * info title and the first picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.ShareActivity;
import cn.zhui.client2398887.view.CommodityDetailPageView;

final class ShareClickListener
  implements View.OnClickListener
{
  private DetailBindTask task;

  ShareClickListener(DetailBindTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(CommodityDetailPageView.getActivity(this.task.view), ShareActivity.class);
    intent.putExtra("ActionItem", CommodityDetailPageView.getItem(this.task.view));
    intent.putExtra("Title", this.task.data.info.title);
    // An empty picture array sends an empty image URL instead of reading index 0.
    intent.putExtra("ImageURL", this.task.data.info.pics.length > 0 ? this.task.data.info.pics[0] : "");
    CommodityDetailPageView.getActivity(this.task.view).startActivity(intent);
  }
}
