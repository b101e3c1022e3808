/*
 * Background logout request that builds the logout URL with the common parameters. It reads the
 * success flag from the reply's "StatusInfo" object and posts the success or failure step to the
 * activity's handler.
 */
package unnamed;

import cn.zhui.client2398887.OptionListActivity;

final class LogoutRunnable
  implements Runnable
{
  final LogoutDialogListener listener;
  
  LogoutRunnable(LogoutDialogListener listener) {
    this.listener = listener;
  }
  
  public final void run()
  {
    try {
      OptionListActivity activity = this.listener.optionListener.owner.activity;
      String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + AppConfig.extension + "?" + AppConfig.getCommonParams(activity);
      boolean success = new StatusResult(HttpClient.request(activity, url, 0, true, false).getJsonObject("StatusInfo")).success;
      if (success)
        this.listener.optionListener.owner.activity.handler.post(new LogoutSuccessRunnable(this));
      else
        this.listener.optionListener.owner.activity.handler.post(new LogoutFailRunnable(this));
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception is also treated as a failure, so the progress dialog shown before the thread
      // started still gets dismissed.
      this.listener.optionListener.owner.activity.handler.post(new LogoutFailRunnable(this));
    }
  }
}
