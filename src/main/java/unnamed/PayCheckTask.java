/*
 * Asks the server on a worker thread whether the order given by TID and TIDs has been paid.
 * Results return through the activity's handler. PaySuccessRunnable runs when the status succeeded
 * and paid is true. PayCheckFailedRunnable runs for every other reply and for any exception,
 * including a failed request.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.WeShopPayActivity;

final class PayCheckTask
  implements Runnable
{
  final DialogInterface dialog;
  final PayCheckClickListener parent;

  PayCheckTask(PayCheckClickListener parent, DialogInterface dialog)
  {
    this.parent = parent;
    this.dialog = dialog;
  }

  public final void run()
  {
    try
    {
        WeShopPayActivity activity = this.parent.activity;
        long tid = WeShopPayActivity.getTid(this.parent.activity);
        String tids = WeShopPayActivity.getTids(this.parent.activity);
        // The tids value is added without encoding.
        String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + AppConfig.extension + "?TID=" + tid + "&TIDs=" + tids + AppConfig.getCommonParams(activity);
        PayCheckResult payCheckResult = new PayCheckResult(HttpClient.request(activity, url, 0, true, false));
        // Both flags must hold; a successful request that reports the order unpaid counts as a
        // failure.
        if ((payCheckResult.status.success) && (payCheckResult.paid)){
            WeShopPayActivity.getHandler(this.parent.activity).post(new PaySuccessRunnable(this));
        }else{
            WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckFailedRunnable(this));
        }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckFailedRunnable(this));
    }
  }
}
