/*
 * Click handler that DetailBindTask sets on an enabled second button. Each click passes the view's
 * current second action to ActionLauncher.launch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CommodityDetailPageView;

final class SecondActionClickListener
  implements View.OnClickListener
{
  private DetailBindTask task;

  SecondActionClickListener(DetailBindTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(this.task.activity, CommodityDetailPageView.getSecondAction(this.task.view), null);
  }
}
