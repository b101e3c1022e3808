/*
 * Makes the shown receiver address the default: it sets the flag and saves the address through
 * ApiClient. On a refusal it posts the server's message to the UI handler as a toast; on success
 * it returns result 10003 and finishes the activity. The loading dialog is dismissed on both
 * outcomes and on any exception.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2398887.view.WeShopReceiverAddressDetailView;

final class AddressDefaultTask implements Runnable
{
    final AddressDefaultClickListener listener;

    AddressDefaultTask(AddressDefaultClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        // Set before saving on the view's shared receiver, so the flag stays true even when the
        // save fails.
        WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = true;
        try
        {
            StatusResult result = ApiClient.saveReceiver(WeShopReceiverAddressDetailView.getActivity(listener.view),
                    WeShopReceiverAddressDetailView.getReceiverInfo(listener.view));
            if (!result.success)
            {
                WeShopReceiverAddressDetailView.getUiHandler(listener.view).post(new AddressDefaultFailedRunnable(this, result));
            }
            else
            {
                Intent intent = new Intent();
                WeShopReceiverAddressDetailView.getActivity(listener.view).setResult(10003,
                        intent);
                WeShopReceiverAddressDetailView.getActivity(listener.view).finish();
            }
            WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
        }
        catch (Exception e)
        {
            WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
            e.printStackTrace();
        }
    }
}
