/*
 * AsyncTask that fetches a payment order on a background thread, then on the UI thread starts the
 * payment path chosen by payType. requestPay builds the PayGet URL from the action item, stores
 * the PayResponse on the activity and returns its success flag; onPostExecute acts only when that
 * flag is true. Pay type 1 passes the order info and the activity's PayHandler to PaymentRequest
 * and shows a pay-in-progress dialog. Pay type 2 calls PayCodeVerifier and, on a non-zero return,
 * offers an install or cancel dialog. Any other pay type does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.PaylistActivity;

public final class PayOrderTask extends AsyncTask
{
  final PaylistActivity activity;
  private ActionItem payParams;
  private Context context;
  private int payType;
 
  public PayOrderTask(PaylistActivity activity, ActionItem payParams, Context context, int payType)
  {
    this.activity = activity;
    this.payParams = payParams;
    this.context = context;
    this.payType = payType;
  }
  
  protected final Object doInBackground(Object[] params) {
    return requestPay();
  }
  
  protected final void onPostExecute(Object result) {
    // requestPay always returns Boolean.valueOf, so the unboxing here never sees null.
    boolean success = (Boolean) result;
    if (success)
    {
    	try
        {
    		switch (this.payType)
            {
            case 1:
              PaymentRequest paymentRequest = new PaymentRequest();
              success = paymentRequest.pay(PaylistActivity.getPayResponse(this.activity).orderInfo, PaylistActivity.getPayHandler(this.activity), 1, this.activity);
              if (success) {
                  this.activity.closeProgress();
                  // The earlier progress is closed and replaced by a pay-in-progress dialog stored
                  // on the activity.
                  PaylistActivity.setProgressDialog(this.activity, ApiClient.showProgress(this.activity, null, this.activity.getString(R.string.pay_in_progress), false));
             } 
             break;

            case 2:
              this.activity.closeProgress();
              int i = PayCodeVerifier.startPay(this.activity, null, null, PaylistActivity.getPayResponse(this.activity).orderInfo, "00");
              if (i != 0) {
                  new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip)
                      .setMessage(R.string.pay_plugin_missing)
                      .setPositiveButton(R.string.pay_install, new PayRetryClickListener(this))
                      .setNegativeButton(R.string.pay_cancel, new PayCancelClickListener(this)).show();
              }
              break;
            }
          } catch (Exception e) {
            Toast.makeText(this.activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
          }
        }
    	super.onPostExecute(result);
  }
  
  private Boolean requestPay() {
    boolean success;
    try {
      ActionItem item = this.payParams;
      String url = AppConfig.getBaseUrl(this.context, item.host);
      url = url + "/pay/PayGet." + AppConfig.extension;
      url = url + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId;
      // zid and zidSuffix are joined with nothing between them into one ZID value.
      url = url + "&ZID=" + item.zid + item.zidSuffix;
      url = url + "&PayType=" + this.payType;
      url = url + "&UIControl=" + item.uiControl;
      url = url + AppConfig.getCommonParams(this.context);
      // The item's cacheTime is passed on, and the fourth argument is true only when cacheTime is
      // zero or more.
      PayResponse payResponse = new PayResponse(HttpClient.request(this.context, url, item.cacheTime, item.cacheTime >= 0, false));
      PaylistActivity.setPayResponse(this.activity, payResponse);
      success = PaylistActivity.getPayResponse(this.activity).status.success;
    } catch (Exception e) {
      e.printStackTrace();
      success = false;
    }
    return Boolean.valueOf(success);
  }
}
