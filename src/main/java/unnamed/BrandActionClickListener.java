/*
 * Click handler that DetailBindTask sets on the brand button. Each click reads the view's brand
 * action and passes it to ActionLauncher.launch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CommodityDetailPageView;

final class BrandActionClickListener
  implements View.OnClickListener
{
  private DetailBindTask task;

  BrandActionClickListener(DetailBindTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View v)
  {
    ActionLauncher.launch(this.task.activity, CommodityDetailPageView.getBrandAction(this.task.view), null);
  }
}
