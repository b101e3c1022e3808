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

    public PayResultHandler(WeShopPayActivity weShopPayActivity)
    {
      this.activity = weShopPayActivity;
    }

    public final void handleMessage(Message msg)
    {
      try
      {
        // obj must be a String; a non-String throws, and the outer catch prints it.
        String str1 = (String)msg.obj;
        Intent intent;
        String str2;
        String str4;
        switch (msg.what)
        {
        case 1://支付结果
          this.activity.dismissProgress();
          try
          {
            String str3 = "resultStatus=";
            // If "resultStatus=" is missing, indexOf gives -1 and the start falls at index 13 of
            // the string, which yields a wrong slice or an exception.
            int i = str1.indexOf(str3) + str3.length();
            int j = str1.indexOf("}", i);
            // This keeps the braces, so resultStatus={9000}} gives "{9000}".
            str4 = str1.substring(i, j + 1);

            int k = new PayResultParser(str1).checkSign(WeShopPayActivity.getPayConfig(this.activity).signKey);
            // The check result 1 is handled first, so it wins even over status 9000.
            if (k == 1)
            {
                ApiClient.showDialog(this.activity, this.activity.getString(R.string.title_tip), this.activity.getResources().getString(R.string.pay_sign_error), 17301543);
            }else if (str4.equals("{9000}"))
            { //支付宝验证通过
                // The caller's request code 60235 is echoed back; every other caller gets result
                // 1.
                if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
                    this.activity.setResult(1);
                else
                    this.activity.setResult(60235);
                this.activity.finish();
                intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = 200003;
                intent.putExtra("buyok", true);
                intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
                intent.putExtra("ActionItem", actionItem);
                this.activity.startActivityForResult(intent, 60234);
            }else{
               // The braces are stripped, so "{4000}" becomes alpay_error_4000; an unknown code
               // gives id 0, which throws and falls to the catch showing the raw string.
               str2 = "alpay_error_" + str4.substring(1, -1 + str4.length());
               int errMsg = this.activity.getResources().getIdentifier(str2, "string", this.activity.getPackageName());
               ApiClient.showDialog(this.activity, this.activity.getString(R.string.title_tip), this.activity.getString(errMsg), R.drawable.pay_alert);
            }
          }
          catch (Exception e2)
          {
            e2.printStackTrace();
            ApiClient.showDialog(this.activity, this.activity.getString(R.string.title_tip), str1, R.drawable.pay_alert);
          }
          break;
        default:
          break;
        }
        super.handleMessage(msg);
      }
      catch (Exception e1)
      {
          e1.printStackTrace();
      }
    }
}
