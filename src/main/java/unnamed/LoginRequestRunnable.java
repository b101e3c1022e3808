/*
 * Performs the phone login on a worker thread started by PhoneLoginClickListener. It reads the
 * phone and code inputs, requests WsUserLoginByPhone, and wraps the reply in a LoginResult. On
 * success it stores the login string globally and in the login preferences, then posts
 * LoginSuccessRunnable; otherwise it posts LoginFailRunnable. An exception is only printed, so the
 * user sees nothing.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestRunnable implements Runnable {
  final PhoneLoginClickListener parent;

  LoginRequestRunnable(PhoneLoginClickListener listener) {
    this.parent = listener;
  }

  @Override
  public final void run() {
    try {
      BaseActivity baseActivity = WeShopLoginView.getActivity(this.parent.view);
      String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();
      String code = WeShopLoginView.getCodeInput(this.parent.view).getText().toString();
      // Phone and code are URL-encoded as UTF-8 before the common parameters are appended, so a
      // code typed as 12 34 is sent as 12+34.
      String url = AppConfig.getBaseUrl(baseActivity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + AppConfig.getCommonParams(baseActivity);
      LoginResult loginResult = new LoginResult(HttpClient.request(baseActivity, url, 0, true, false));
      if (loginResult.status.success) {
        // Set on the worker thread before the success post, so the user info is already stored
        // when the activity finishes; it is the app's login, kept as a password login keeps it.
        MyApplication.userInfo = loginResult.userInfo;
        AppConfig.loginStr = loginResult.userInfo;
        // The phone is saved as username with an empty password; commit writes synchronously, so
        // the preferences hold the login before the success post.
        baseActivity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", AppConfig.loginStr).putString("username", phone).putString("password", "").commit();
        WeShopLoginView.getMainHandler(this.parent.view).post(new LoginSuccessRunnable(this, loginResult));
        return;
      }
      WeShopLoginView.getMainHandler(this.parent.view).post(new LoginFailRunnable(this, loginResult));
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
