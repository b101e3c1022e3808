/*
 * Runnable that HtmlLoadTask posts to the view's handler when the loaded status is unsuccessful.
 * It passes that status to the view's showStatus.
 */
package unnamed;

import cn.zhui.client2398887.view.CommodityDetailPageView;

final class HtmlLoadResultPoster
  implements Runnable
{
  private HtmlLoadTask task;
  private StatusResult result;

  HtmlLoadResultPoster(HtmlLoadTask task, StatusResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    this.task.view.showStatus(CommodityDetailPageView.getActivity(this.task.view), this.result);
  }
}
