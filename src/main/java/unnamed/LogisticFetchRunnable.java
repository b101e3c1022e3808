/*
 * Fetches logistics for the selected tab's actionParam on a worker thread. It dismisses the view's
 * loading dialog whether the call succeeds or throws, and it posts a LogisticUiUpdateRunnable with
 * the result to the main handler.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable {
  final LogisticTabClickListener parent;

  @Override
  public final void run() {
    try {
      LogisticInfo logisticInfo = ApiClient.getLogistics(WeShopLogisticView.getActivity(this.parent.view), this.parent.item.actionParam);
      WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
      WeShopLogisticView.getMainHandler(this.parent.view).post(new LogisticUiUpdateRunnable(this, logisticInfo));
    } catch (Exception e) {
      WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
      e.printStackTrace();
    }
  }

  LogisticFetchRunnable(LogisticTabClickListener listener) {
    this.parent = listener;
  }
}
