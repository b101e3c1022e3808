/*
 * Hides the soft keyboard using the code input's window token, then starts LoginRequestRunnable on
 * a new thread, which reads the inputs and sends the login.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
  final WeShopLoginView view;

  public PhoneLoginClickListener(WeShopLoginView loginView) {
    this.view = loginView;
  }

  @Override
  public final void onClick(View v) {
    WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
    new Thread(new LoginRequestRunnable(this)).start();
  }
}
