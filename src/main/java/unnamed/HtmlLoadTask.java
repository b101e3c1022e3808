/*
 * Background loader for the detail page. It fetches content through ApiClient.loadContentShow for
 * the view's current item and stores it on the view. It then hands the HTML to setUI or reports
 * failure. A loading flag on the view stops a second run while one is active. Failures are posted
 * to the view's handler: HtmlLoadResultPoster for an unsuccessful status, LoadErrorDialogTask for
 * an exception.
 */
package unnamed;

import cn.zhui.client2398887.view.CommodityDetailPageView;

public final class HtmlLoadTask
  implements Runnable
{
  final CommodityDetailPageView view;

  public HtmlLoadTask(CommodityDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // A run that starts while loading is already flagged returns without doing anything.
    if (CommodityDetailPageView.isLoading(this.view))
      return;
    CommodityDetailPageView.setLoading(this.view, true);
    ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
    try
    {
      CommodityDetailPageView.setDetail(this.view, ApiClient.loadContentShow(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getItem(this.view).url, CommodityDetailPageView.getItem(this.view).id, "", CommodityDetailPageView.getItem(this.view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getItem(this.view), true));
      ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
      // The loading flag is cleared; a failed status is shown on the UI thread through the
      // handler.
      CommodityDetailPageView.setLoading(this.view, false);
      if (!CommodityDetailPageView.getDetail(this.view).status.success)
      {
        CommodityDetailPageView.getHandler(this.view).post(new HtmlLoadResultPoster(this, CommodityDetailPageView.getDetail(this.view).status));
        return;
      }
      // On success the HTML goes to setUI and the progress dialog is dismissed. On the
      // unsuccessful-status path above, the dialog is not dismissed here.
      this.view.setUI(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getDetail(this.view).page.html);
      CommodityDetailPageView.getProgressDialog(this.view).dismiss();
      return;
    }
    catch (Exception e)
    {
      // Any exception clears the flag, dismisses the progress dialog and posts an error dialog
      // offering retry and close.
      CommodityDetailPageView.setLoading(this.view, false);
      CommodityDetailPageView.getProgressDialog(this.view).dismiss();
      CommodityDetailPageView.getHandler(this.view).post(new LoadErrorDialogTask(this, e));
    }
  }
}
