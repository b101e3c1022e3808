package unnamed;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * Background job that deletes a comment on the server, then returns to the main thread to show the
 * error or fade the row out.
 */
final class ItemDeleteRunnable implements Runnable {
  final ItemActionHandler parent;

  ItemDeleteRunnable(ItemActionHandler handler) {
    this.parent = handler;
  }

  @Override
  public final void run() {
    try {
      // A network call, so it must not run on the UI thread.
      StatusResult localStatusResult = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.parent.adapter.view), this.parent.comment.commentId);
      if (!localStatusResult.success) {
        WeShopDetailPageView.getHandler(this.parent.adapter.view).post(new ReplyErrorRunnable(this, localStatusResult));
        return;
      }
      WeShopDetailPageView.getHandler(this.parent.adapter.view).post(new ItemFadeOutRunnable(this));
      return;
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
