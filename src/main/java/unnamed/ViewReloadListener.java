package unnamed;

import cn.zhui.client2398887.view.CommodityDetailPageView;

/**
 * Reload callback that rebinds the already loaded detail to the activity without fetching it
 * again.
 */
public final class ViewReloadListener
  implements ContentShowCallback
{
  private CommodityDetailPageView view;

  public ViewReloadListener(CommodityDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void reload()
  {
    CommodityDetailPageView.getActivity(this.view).showContent(CommodityDetailPageView.getDetail(this.view));
  }
}
