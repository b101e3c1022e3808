/*
 * Closes the argue page when its close button is tapped, by finishing the activity without setting
 * a result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.WeShopArgueActivity;

/**
 * 有争议页面关闭按钮监听器
 *
 */
public final class CloseClickListener
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;

  public CloseClickListener(WeShopArgueActivity weShopArgueActivity)
  {
    this.activity = weShopArgueActivity;
  }

  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
