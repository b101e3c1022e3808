/*
 * Locks the send-code button during a countdown. onPreExecute disables it, and the background loop
 * publishes each remaining second. onProgressUpdate writes that second into the
 * send_code_countdown text in place of #, and onPostExecute enables the button and restores
 * send_code.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask {
  private WeShopLoginView view;

  SendCodeCountdownTask(WeShopLoginView loginView) {
    this.view = loginView;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    // execute must be given an Integer array, since the raw parameters are cast to one here.
    return countDown((Integer[]) params);
  }

  // publishes the remaining seconds once per second down to zero
  private Void countDown(Integer... seconds) {
    // Counts from the given value down to zero inclusive, so 60 gives 61 updates and about 61
    // seconds; an interrupt is only printed and the loop goes on.
    for (int i = seconds[0]; i >= 0; i--) {
      publishProgress(new Integer[] { i });
      try {
        Thread.sleep(1000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  @Override
  protected final void onPostExecute(Object result) {
    WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
    WeShopLoginView.getSendCodeButton(this.view).setText(R.string.send_code);
  }

  @Override
  protected final void onPreExecute() {
    WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
  }

  @Override
  protected final void onProgressUpdate(Object[] values) {
    Integer[] remaining = (Integer[]) values;
    WeShopLoginView.getSendCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.send_code_countdown).replace("#", String.valueOf(remaining[0])));
  }
}
