package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.PaylistActivity;

/**
 * Fetches the order from the server in the background, then starts the payment flow chosen by
 * payType (1 or 2) on the UI thread.
 */
public final class PayTask2 extends AsyncTask
{
  final PaylistActivity activity;
  private ActionItem payParams;
  private Context context;
  private int payType;
 
  public PayTask2(PaylistActivity activity, ActionItem payParams, Context context, int payType)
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
    boolean success = ((Boolean)result).booleanValue();
    // On a failed fetch nothing is shown here, and any open progress is left as it is.
    if (success)
    {
    	try
        {
    		switch (this.payType)
            {

            // Type 1 hands orderInfo to PaymentRequest. Its result arrives later through the
            // PayHandler, so a non-cancelable progress dialog replaces the current one until then.
            case 1:
              PaymentRequest paymentRequest = new PaymentRequest();
              success = paymentRequest.pay(PaylistActivity.getPayResponse(this.activity).orderInfo, PaylistActivity.getPayHandler(this.activity), 1, this.activity);
              if (success) {
                  this.activity.closeProgress();
                  String message = this.activity.getString(R.string.pay_in_progress);
                  boolean cancelable = false;
                  Dialog progressDialog = ApiClient.showProgress(this.activity, null, message, cancelable);
                  PaylistActivity.setProgressDialog(this.activity, progressDialog);
             } 
             break;
             
              
            // Type 2 starts the pay-code flow in mode "00". A nonzero return shows a dialog
            // offering retry or cancel.
            case 2:
              this.activity.closeProgress();
              String orderInfo = PaylistActivity.getPayResponse(this.activity).orderInfo;
              String mode = "00";
              int i = PayCodeVerifier.startPay(this.activity, null, null, orderInfo, mode);
              if (i != 0) {
            	  AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                  int j = R.drawable.alert;
                  builder.setIcon(j);
                  int k = R.string.title_tip;
                  builder.setTitle(k);
                  int m = R.string.pay_plugin_missing;
                  builder.setMessage(m);
                  int n = R.string.pay_install;
                  PayRetryClickListener retryListener = new PayRetryClickListener(this);
                  builder.setPositiveButton(n, retryListener);
                  int i1 = R.string.pay_cancel;
                  PayCancelClickListener cancelListener = new PayCancelClickListener(this);
                  builder.setNegativeButton(i1, cancelListener);
                  AlertDialog alertDialog = builder.create();
                  alertDialog.show();              }
              
              break;
              
                              
              
            }
          } catch (Exception e) {
            Context toastContext = this.activity;
            int duration = 0;
            int textId = R.string.pay_failed;
            Toast toast = Toast.makeText(toastContext, textId, duration);
            toast.show();
          }
        }
    	super.onPostExecute(result);
  }
  
  private Boolean requestPay() {
    boolean success;
    try {
      PaylistActivity payActivity = this.activity;
      Context ctx = this.context;
      ActionItem item = this.payParams;
      int i = this.payType;
      // Builds the PayGet URL from the item's ids, zid with its suffix appended, the pay type and
      // uiControl.
      String url = AppConfig.getBaseUrl(ctx, item.host);
      url = url + "/pay/PayGet." + AppConfig.extension;
      url = url + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId;
      url = url + "&ZID=" + item.zid + item.zidSuffix;
      url = url + "&PayType=" + i;
      url = url + "&UIControl=" + item.uiControl;
      // Common params are appended directly, so they must start with their own separator.
      url = url + AppConfig.getCommonParams(ctx);
      int j = item.cacheTime;
      boolean useCache;
      // A negative cacheTime turns the cache off. Zero or more is passed as the cache time with
      // caching on.
      if (j >= 0)
        useCache = true;
      else
        useCache = false;
      PayResponse payResponse = new PayResponse(HttpClient.request(ctx, url, j, useCache, false));
      // The response is stored on the activity so onPostExecute and PayHandler can read orderInfo
      // and signKey.
      PaylistActivity.setPayResponse(payActivity, payResponse);
      boolean ok = PaylistActivity.getPayResponse(this.activity).status.success;
      if (ok)
        success = true;
      else
        success = false;
    } catch (Exception e) {
      e.printStackTrace();
      success = false;
    }
    return Boolean.valueOf(success);
  }
}
