/*
 * Opens the address form in edit mode for the receiver shown in the detail view. It builds an
 * intent for BaseActivity that carries the IsModify flag, the current ReceiverInfo and an
 * ActionItem whose type selects the form. It then starts that intent for a result with request
 * code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopReceiverAddressDetailView;

public final class AddressDetailEditClickListener implements View.OnClickListener
{
    private WeShopReceiverAddressDetailView view;

    public AddressDetailEditClickListener(WeShopReceiverAddressDetailView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.ADDRESS_FORM;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.getActivity(view)
                .startActivityForResult(intent, 60234);
        // The loading dialog is dismissed as soon as the activity is started, so it only covers
        // building the intent.
        WeShopReceiverAddressDetailView.getLoadingDialog(view).dismiss();
    }
};
