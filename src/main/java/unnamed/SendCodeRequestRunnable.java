/*
 * Asks the server on a worker thread to send a login code to the entered phone and reads the
 * StatusInfo object of the reply into a StatusResult. Only a failure posts SendCodeResultRunnable
 * to show the message; success posts nothing, and an exception is only printed.
 */
package unnamed;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequestRunnable implements Runnable {
  final SendCodeClickListener parent;

  SendCodeRequestRunnable(SendCodeClickListener listener) {
    this.parent = listener;
  }

  @Override
  public final void run() {
    try {
      BaseActivity baseActivity = WeShopLoginView.getActivity(this.parent.view);
      String phone = WeShopLoginView.getPhoneInput(this.parent.view).getText().toString();
      // The phone is URL-encoded as UTF-8 before the common parameters are appended.
      String url = AppConfig.getBaseUrl(baseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + AppConfig.getCommonParams(baseActivity);
      StatusResult statusResult = new StatusResult(HttpClient.request(baseActivity, url, 0, true, false).getJsonObject("StatusInfo"));
      if (!statusResult.success) {
        WeShopLoginView.getMainHandler(this.parent.view).post(new SendCodeResultRunnable(this, statusResult));
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
