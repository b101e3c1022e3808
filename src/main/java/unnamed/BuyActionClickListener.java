/*
 * Click handler that DetailBindTask sets on an enabled buy button. Each click passes the view's
 * current buy action to ActionLauncher.launch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CommodityDetailPageView;

final class BuyActionClickListener
  implements View.OnClickListener
{
  private DetailBindTask task;

  BuyActionClickListener(DetailBindTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(this.task.activity, CommodityDetailPageView.getBuyAction(this.task.view), null);
  }
}
