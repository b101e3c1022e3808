package unnamed;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * Background login by phone and code; on success it stores the user globally and closes the screen
 * on the main thread.
 */
final class LoginRequestRunnable implements Runnable {
  final PhoneLoginClickListener parent;

  LoginRequestRunnable(PhoneLoginClickListener listener) {
    this.parent = listener;
  }

  @Override
  public final void run() {
    try {
      BaseActivity baseActivity = WeShopLoginView.getActivity(this.parent.view);
      String str1 = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();
      String str2 = WeShopLoginView.getCodeInput(this.parent.view).getText().toString();
      // Both inputs are URL-encoded; they are not checked for emptiness here.
      String str3 = AppConfig.getBaseUrl(baseActivity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.extension + "?phone=" + URLEncoder.encode(str1, "UTF-8") + "&code=" + URLEncoder.encode(str2, "UTF-8") + AppConfig.getCommonParams(baseActivity);
      LoginResult loginResult = new LoginResult(HttpClient.request(baseActivity, str3, 0, true, false));
      if (loginResult.status.success) {
        // Set on the worker thread before the success post, so the user info is already stored
        // when the activity finishes; it is the app's login, kept as a password login keeps it.
        MyApplication.userInfo = loginResult.userInfo;
        AppConfig.loginStr = loginResult.userInfo;
        baseActivity.getSharedPreferences("login", 0).edit().putString("loginstr", AppConfig.loginStr).putString("username", str1).putString("password", "").commit();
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
