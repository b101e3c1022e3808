package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.PaylistActivity;

/**
 * Handles the result of the payment SDK. Only message.what == 1 is processed; its obj is the raw
 * result string.
 */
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
      PaylistActivity payActivity;
      switch (message.what)
      {
      case 1:
        payActivity = this.activity;
        payActivity.closeProgress();
        try
        {
          // the status code is wrapped in braces, e.g. "{9000}"
          String key = "resultStatus=";
          int i = result.indexOf(key);
          int j = i + key.length();
          int k = result.indexOf("}", j);
          String status = result.substring(j, k + 1);
          PayResultParser parser = new PayResultParser(result);
          // A checkSign result of 1 takes priority over the status code and shows the signature
          // error dialog.
          i = parser.checkSign(PaylistActivity.getPayResponse(this.activity).signKey);
          if (i == 1) {
            payActivity = this.activity;
            i = R.string.title_tip;
            String title = payActivity.getString(i);
            String text = this.activity.getResources().getString(R.string.pay_sign_error);
            k = 17301543;
            ApiClient.showDialog(this.activity, title, text, k);
          }
          else if (status.equals("{9000}")) {
              this.activity.setResult(this.activity.actionItem.uiControl);
              this.activity.finish();
          }
          else {
            payActivity = this.activity;
            i = R.string.title_tip;
            String title = payActivity.getString(i);
            payActivity = this.activity;
            Resources resources = this.activity.getResources();
            // Strips the braces, so "{4000}" becomes "4000", and looks up the string
            // "alpay_error_4000". An unknown code gives id 0, getString throws, and the catch
            // fallback runs.
            k = status.length() - 1;
            String code = status.substring(1, k);
            code = "alpay_error_" + code;
            i = resources.getIdentifier(code, "string", this.activity.getPackageName());
            String text = payActivity.getString(i);
            i = R.drawable.pay_alert;
            ApiClient.showDialog(this.activity, title, text, i);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          payActivity = this.activity;
          int m = R.string.title_tip;
          String title = payActivity.getString(m);
          int n = R.drawable.pay_alert;
          ApiClient.showDialog(this.activity, title, result, n);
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
