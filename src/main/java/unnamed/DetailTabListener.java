/*
 * Click listener that switches the detail page to tab 0 through WeShopDetailPageView.setTab,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class DetailTabListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public DetailTabListener(WeShopDetailPageView detailView) {
    this.view = detailView;
  }

  @Override
  public final void onClick(View v) {
    this.view.setTab(0);
  }
}
