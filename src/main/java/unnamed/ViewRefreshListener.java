package unnamed;

import cn.zhui.client2398887.view.CommodityDetailPageView;

/**
 * Refresh callback that starts a fresh load of the detail page through the view's own loader.
 */
public final class ViewRefreshListener
  implements ContentShowRefreshCallback
{
  private CommodityDetailPageView view;

  public ViewRefreshListener(CommodityDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void refresh()
  {
    CommodityDetailPageView.startLoad(this.view, CommodityDetailPageView.getActivity(this.view));
  }
}
