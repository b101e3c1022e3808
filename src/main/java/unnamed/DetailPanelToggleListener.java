/*
 * Handles the detail page's toggle button in two ways. A collapsed detail panel is shown and
 * scrolled open by ScrollAnimationTask, while an expanded one turns the click into a buy request
 * when the network is connected.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class DetailPanelToggleListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public DetailPanelToggleListener(WeShopDetailPageView detailView) {
    this.view = detailView;
  }

  @Override
  public final void onClick(View v) {
    if (WeShopDetailPageView.isDetailCollapsed(this.view)) {
      WeShopDetailPageView.getPanel(this.view).setVisibility(View.VISIBLE);
      // setRotation exists only from Honeycomb on, so older devices keep the arrow unrotated.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getArrowView(this.view).setRotation(180.0F);
      new ScrollAnimationTask(this.view).execute(new Integer[] { Math.abs(WeShopDetailPageView.getPanel(this.view).getHeight()), 15 });
      // Returning here keeps the opening click from also starting a purchase.
      return;
    }
    if (NetworkUtil.isConnected(WeShopDetailPageView.getActivity(this.view))) {
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = ActionLauncher.BUY;
      // Appends the SKU and count to the page's action param; param a=1, SKU 7 and count 2 give
      // a=1&SkuID=7&BuyCount=2.
      actionItem.actionParam = (WeShopDetailPageView.getActionItem(this.view).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(this.view) + "&BuyCount=" + WeShopDetailPageView.getCountView(this.view).getValue());
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
    }
  }
}
