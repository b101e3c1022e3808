/*
 * Click handler that DetailBindTask sets on the shop block. Each click passes the view's current
 * shop action to ActionLauncher.launch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CommodityDetailPageView;

final class ShopActionClickListener
  implements View.OnClickListener
{
  private DetailBindTask task;

  ShopActionClickListener(DetailBindTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(this.task.activity, CommodityDetailPageView.getShopAction(this.task.view), null);
  }
}
