/*
 * Handles payment results posted back to the pay list screen, and acts only on messages whose what
 * is 1. It closes the progress and checks the result's sign against the pay response's signKey. It
 * then either finishes the screen or shows a tip dialog. Every message, acted on or not, is then
 * passed to the base handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.PaylistActivity;

public final class PayHandler extends Handler
{
  private PaylistActivity activity;
  
  public PayHandler(PaylistActivity activity)
  {
    this.activity = activity;
  }
  
  public final void handleMessage(Message message)
  {
    try {
      String result = (String)message.obj;
      switch (message.what)
      {
      case 1:
        this.activity.closeProgress();
        try
        {
          // the status code is wrapped in braces, e.g. "{9000}"
          String key = "resultStatus=";
          // Example: for "resultStatus={1234};memo=" the start lands just past "=", and the
          // substring runs through the first "}" after it, giving "{1234}" with its braces.
          int start = result.indexOf(key) + key.length();
          String status = result.substring(start, result.indexOf("}", start) + 1);
          PayResultParser parser = new PayResultParser(result);
          if (parser.checkSign(PaylistActivity.getPayResponse(this.activity).signKey) == 1) {
            ApiClient.showDialog(this.activity, this.activity.getString(R.string.title_tip),
                this.activity.getResources().getString(R.string.pay_sign_error), android.R.drawable.ic_dialog_alert);
          }
          else if (status.equals("{9000}")) {
              this.activity.setResult(this.activity.actionItem.uiControl);
              this.activity.finish();
          }
          else {
            String title = this.activity.getString(R.string.title_tip);
            // The braces are stripped to build a string resource name, so "{1234}" looks up
            // alpay_error_1234. An unknown name makes getIdentifier return 0 and getString throw,
            // which falls to the catch that shows the raw result.
            String code = "alpay_error_" + status.substring(1, status.length() - 1);
            String text = this.activity.getString(this.activity.getResources().getIdentifier(code, "string", this.activity.getPackageName()));
            ApiClient.showDialog(this.activity, title, text, R.drawable.pay_alert);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          ApiClient.showDialog(this.activity, this.activity.getString(R.string.title_tip), result, R.drawable.pay_alert);
        }
        break;
      default:
        break;
      }
      super.handleMessage(message);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
