/*
 * Logs out once the user confirms. It clears the in-memory login string and user info, blanks the
 * stored login token, username and password, and resets TSID and haveSend in the app's default
 * preferences. It then sets result 1 and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.zhui.client2398887.MyApplication;

final class LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private AccountClickListener parent;

  LogoutConfirmListener(AccountClickListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    AppConfig.loginStr = ""; //退出登录
    MyApplication.userInfo = null;
    SharedPreferences settings = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
    SharedPreferences.Editor settingsEditor = settings.edit();
    settingsEditor.putString("loginstr", ""); //清除登录令牌
    settingsEditor.putString("username", ""); //清除用户名
    settingsEditor.putString("password", ""); //清除密码
    // commit writes synchronously, so the blanked values are stored before the activity finishes.
    settingsEditor.commit();
    // The caller receives result code 1 after a logout.
    this.parent.owner.activity.setResult(1);
    SharedPreferences prefs = this.parent.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client2398887_preferences", Context.MODE_PRIVATE);
    PrefsStore store = new PrefsStore(prefs);
    store.putString("TSID", "");
    store.putBoolean("haveSend", false);

    this.parent.owner.activity.finish();
  }
}
