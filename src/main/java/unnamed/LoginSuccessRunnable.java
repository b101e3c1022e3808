/*
 * Posted after a successful phone login; it shows the server's status message as a short toast and
 * then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
  private LoginRequestRunnable parent;
  private LoginResult result;

  LoginSuccessRunnable(LoginRequestRunnable requestRunnable, LoginResult result) {
    this.parent = requestRunnable;
    this.result = result;
  }

  @Override
  public final void run() {
    Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.view), this.result.status.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getActivity(this.parent.parent.view).finish();
  }
}
