/*
 * Runs on the detail page's handler after a comment delete fails and shows the server's status
 * message through WeShopDetailPageView.showMessage.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopDetailPageView;

final class ItemDeleteFailRunnable implements Runnable {
  private ItemDeleteRunnable parent;
  private StatusResult result;

  ItemDeleteFailRunnable(ItemDeleteRunnable deleteRunnable, StatusResult result) {
    this.parent = deleteRunnable;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopDetailPageView.showMessage(this.parent.parent.adapter.view, WeShopDetailPageView.getActivity(this.parent.parent.adapter.view), this.result.message);
  }
}
