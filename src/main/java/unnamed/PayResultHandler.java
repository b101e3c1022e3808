/*
 * Handles a payment result message on the handler's thread; only what 1 is processed, with msg.obj
 * as the raw result text. It first checks the signature with the configured key. It then reads the
 * status in braces after resultStatus=. Depending on that status it either finishes with a
 * PAY_RESULT page or shows an error dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.WeShopPayActivity;

public final class PayResultHandler extends Handler
{
    private WeShopPayActivity activity;

    public PayResultHandler(WeShopPayActivity activity)
    {
      this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
      try
      {
        String result = (String)msg.obj;
        Intent intent;
        switch (msg.what)
        {
        case 1://支付结果
          this.activity.dismissProgress();
          try
          {
            String key = "resultStatus=";
            // The status runs from just after resultStatus= to the next closing brace and keeps
            // that brace: a result holding resultStatus={123}; gives status {123}.
            int start = result.indexOf(key) + key.length();
            int end = result.indexOf("}", start);
            String status = result.substring(start, end + 1);

            int signCheck = new PayResultParser(result).checkSign(WeShopPayActivity.getPayConfig(this.activity).signKey);
            // A signCheck of 1 shows the signature error and stops before the status is looked at.
            if (signCheck == 1)
            {
                ApiClient.showDialog(this.activity, this.activity.getString(R.string.title_tip), this.activity.getResources().getString(R.string.pay_sign_error), android.R.drawable.ic_dialog_alert);
            }else if (status.equals("{9000}"))
            { //支付宝验证通过
                // Request code 60235 is echoed back as the result; any other code gives result 1.
                if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
                    this.activity.setResult(1);
                else
                    this.activity.setResult(60235);
                this.activity.finish();
                intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = ActionLauncher.PAY_RESULT;
                intent.putExtra("buyok", true);
                intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
                intent.putExtra("ActionItem", actionItem);
                this.activity.startActivityForResult(intent, 60234);
            }else{
               // The braces are stripped to build a string resource name, so status {123} looks up
               // alpay_error_123. If no such resource exists, getIdentifier returns 0, getString
               // throws, and the catch below shows the raw result.
               String code = "alpay_error_" + status.substring(1, -1 + status.length());
               int errMsg = this.activity.getResources().getIdentifier(code, "string", this.activity.getPackageName());
               ApiClient.showDialog(this.activity, this.activity.getString(R.string.title_tip), this.activity.getString(errMsg), R.drawable.pay_alert);
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
            // Any failure in parsing or lookup falls back to showing the raw result text.
            ApiClient.showDialog(this.activity, this.activity.getString(R.string.title_tip), result, R.drawable.pay_alert);
          }
          break;
        default:
          break;
        }
        super.handleMessage(msg);
      }
      catch (Exception error)
      {
          // The outer catch keeps every exception out of the looper, including one from casting
          // msg.obj to String.
          error.printStackTrace();
      }
    }
}
