package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopLoginView;

/**
 * Checks the phone number, then requests a login code in the background and starts a 60 s resend
 * countdown.
 */
public final class SendCodeClickListener implements View.OnClickListener {
  final WeShopLoginView view;

  public SendCodeClickListener(WeShopLoginView loginView) {
    this.view = loginView;
  }

  @Override
  public final void onClick(View v) {
    if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
      Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_empty, Toast.LENGTH_LONG).show();
      return;
    }
    // Only the length is checked, and it must be exactly 11 characters; the characters themselves
    // are not validated.
    if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
      Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_invalid, Toast.LENGTH_LONG).show();
      return;
    }
    // The countdown starts right away without waiting for the request, so the button stays locked
    // even if sending fails. It runs on the pool, so its minute does not hold up the tasks queued
    // behind it.
    new Thread(new SendCodeRequestRunnable(this)).start();
    new SendCodeCountdownTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { 60 });
  }
}
