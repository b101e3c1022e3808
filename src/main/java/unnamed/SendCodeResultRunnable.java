/*
 * Posted after the send-code request reports failure; it shows the server's status message on the
 * main thread through WeShopLoginView.showMessage.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
  private SendCodeRequestRunnable parent;
  private StatusResult result;

  SendCodeResultRunnable(SendCodeRequestRunnable requestRunnable, StatusResult result) {
    this.parent = requestRunnable;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopLoginView.showMessage(this.parent.parent.view, WeShopLoginView.getActivity(this.parent.parent.view), this.result.message);
  }
}
