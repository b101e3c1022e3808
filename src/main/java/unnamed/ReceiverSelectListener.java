/*
 * Returns the tapped address to this screen's caller as the "ReceiverInfo" extra with result code
 * 10002, then finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.view.WeShopReceiverAddressMgtView;

final class ReceiverSelectListener implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverSelectListener(ReceiverAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).show();
        Intent intent = new Intent();
        // The address is put into the intent as a Serializable, so ReceiverInfo must implement
        // Serializable.
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressList(this.adapter.addressView).addresses.get(this.position));
        this.adapter.activity.setResult(10002, intent);
        this.adapter.activity.finish();
        // finish only schedules the close, so the dialog can still be dismissed in the same click
        // afterwards.
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).dismiss();
    }
}
