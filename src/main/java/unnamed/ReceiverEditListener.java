/*
 * Opens the address detail screen for one row's address. It passes the ReceiverInfo and an
 * ADDRESS_DETAIL action to BaseActivity and starts it for a result with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopReceiverAddressMgtView;

final class ReceiverEditListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverEditListener(ReceiverAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).show();
        Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressList(this.adapter.addressView).addresses.get(this.position));
        ActionItem action = new ActionItem();
        action.actionType = ActionLauncher.ADDRESS_DETAIL;
        intent.putExtra("ActionItem", action);
        this.adapter.activity.startActivityForResult(intent, 60234);
        // The dialog is closed straight away, because startActivityForResult returns without
        // waiting for the new screen.
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).dismiss();
    }
}
