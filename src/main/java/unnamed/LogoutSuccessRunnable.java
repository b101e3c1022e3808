/*
 * UI step after a successful logout. It clears the in-memory login fields and the saved login
 * string, username and password. It then returns result code 10099 with the isFromUserInfo flag,
 * shows a toast and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.OptionListActivity;

final class LogoutSuccessRunnable
  implements Runnable
{
  private LogoutRunnable task;
  
  LogoutSuccessRunnable(LogoutRunnable task) {
    this.task = task;
  }
  
  public final void run()
  {
    // Clears the login, as the account button's logout does, before the result goes back to the
    // caller.
    MyApplication.isLoggedIn = false;
    MyApplication.userInfo = null;
    AppConfig.loginStr = "";
    // Empty strings overwrite the stored values rather than removing the keys, and commit writes
    // them before the screen closes.
    this.task.listener.optionListener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").putString("username", "").putString("password", "").commit();
    Intent intent = new Intent();
    intent.putExtra("isFromUserInfo", this.task.listener.optionListener.owner.activity.isFromUserInfo);
    this.task.listener.optionListener.owner.activity.setResult(10099, intent);
    Toast.makeText(this.task.listener.optionListener.owner.activity, this.task.listener.optionListener.owner.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
    this.task.listener.optionListener.owner.activity.finish();
    // The dialog is dismissed after finish(); finish only schedules the close, so the dialog's
    // window is still attached at this point.
    OptionListActivity.getProgressDialog(this.task.listener.optionListener.owner.activity).dismiss();
  }
}
