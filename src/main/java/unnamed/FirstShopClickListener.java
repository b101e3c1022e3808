/*
 * Opens the shop whose id is in MyApplication.firstSourceId by launching a SHOP action with action
 * id 20 on the login view's activity. A null or empty id shows the shop_not_configured toast
 * instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.view.WeShopLoginView;

public final class FirstShopClickListener implements View.OnClickListener {
  private WeShopLoginView view;

  public FirstShopClickListener(WeShopLoginView loginView) {
    this.view = loginView;
  }

  @Override
  public final void onClick(View v) {
    // The null test comes first so equals is never called on null.
    if ((MyApplication.firstSourceId == null) || (MyApplication.firstSourceId.equals(""))) {
      Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.shop_not_configured), Toast.LENGTH_SHORT).show();
      return;
    }
    ActionItem actionItem = new ActionItem();
    actionItem.actionId = 20;
    actionItem.actionType = ActionLauncher.SHOP;
    actionItem.sourceId = MyApplication.firstSourceId;
    ActionLauncher.launch(WeShopLoginView.getActivity(this.view), actionItem, null);
  }
}
