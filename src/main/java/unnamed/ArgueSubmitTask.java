/*
 * Sends the dispute message for an order to the server and reports the outcome. A failed status
 * shows the server's message and keeps the page open; success finishes the page with result code
 * 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * 有争议页面提交
 *
 */
final class ArgueSubmitTask
  implements Runnable
{
  private ArgueSubmitListener parent;

  ArgueSubmitTask(ArgueSubmitListener parent)
  {
    this.parent = parent;
  }

  /**
   * This runs on a worker thread; an exception closes the progress dialog and says that loading
   * failed.
   */
  public final void run()
  {
    try
    {
        WeShopArgueActivity weShopArgueActivity = this.parent.activity;
        String queryParams = WeShopArgueActivity.getOrder(this.parent.activity).actionParam;
        String message = WeShopArgueActivity.getMessageInput(this.parent.activity).getText().toString();
        // The order's actionParam is appended as it stands to start the query; only the typed
        // message is URL-encoded before the common parameters follow.
        String url = AppConfig.getBaseUrl(weShopArgueActivity, "") + "/weshop/order/WsOrderArgue." + AppConfig.extension + "?" + queryParams + "&msg=" + URLEncoder.encode(message) + AppConfig.getCommonParams(weShopArgueActivity);
        // Only the StatusInfo object of the JSON reply is read, and its success flag decides the
        // branch below.
        final StatusResult statusResult = new StatusResult(HttpClient.request(weShopArgueActivity, url, 0, true, false).getJsonObject("StatusInfo"));
        WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
        if (!statusResult.success)
        {
          // Toast 必须在主线程显示
          this.parent.activity.runOnUiThread(new Runnable()
          {
            public final void run()
            {
              Toast.makeText(ArgueSubmitTask.this.parent.activity, statusResult.message, Toast.LENGTH_SHORT).show();
            }
          });
          // Returning here leaves the page open, so the user can edit the message and submit
          // again.
          return;
        }
        // The caller receives 60235 only on success; the failure path returns earlier without
        // setting a result.
        this.parent.activity.setResult(60235);
        this.parent.activity.finish();
      
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.parent.activity.runOnUiThread(new Runnable()
      {
        public final void run()
        {
          WeShopArgueActivity.getProgressDialog(ArgueSubmitTask.this.parent.activity).dismiss();
          Toast.makeText(ArgueSubmitTask.this.parent.activity, R.string.load_error, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
