/*
 * Runs on a worker thread to delete the clicked comment through ApiClient.deleteComment. It then
 * posts ItemDeleteFailRunnable on failure or ItemFadeOutRunnable on success to the detail page's
 * handler. An exception is only printed, so the row stays and no message appears.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopDetailPageView;

final class ItemDeleteRunnable implements Runnable {
  final ItemActionHandler parent;

  ItemDeleteRunnable(ItemActionHandler handler) {
    this.parent = handler;
  }

  @Override
  public final void run() {
    try {
      StatusResult statusResult = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.parent.adapter.view), this.parent.comment.commentId);
      if (!statusResult.success) {
        WeShopDetailPageView.getHandler(this.parent.adapter.view).post(new ItemDeleteFailRunnable(this, statusResult));
        return;
      }
      WeShopDetailPageView.getHandler(this.parent.adapter.view).post(new ItemFadeOutRunnable(this));
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
