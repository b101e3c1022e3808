package unnamed;

import android.content.Intent;

import cn.zhui.client2398887.view.WeShopReceiverAddressDetailView;

/**
 * Sets the receiver as default and saves it, then ends the screen with result 10003 on success.
 */
final class AddressDeleteTask implements Runnable
{
    final AddressDeleteClickListener outer;

    AddressDeleteTask(AddressDeleteClickListener q)
    {
        outer = q;
    }

    @Override
    public final void run()
    {
        // The flag is set before the request, so it stays set on the info even if the save fails.
        WeShopReceiverAddressDetailView.getReceiverInfo(outer.view).isDefault = true;
        try
        {
            StatusResult result = ApiClient.saveReceiver(WeShopReceiverAddressDetailView.getActivity(outer.view),
                    WeShopReceiverAddressDetailView.getReceiverInfo(outer.view));
            if (!result.success)
            {
                WeShopReceiverAddressDetailView.getUiHandler(outer.view).post(new AddressDeleteFailedRunnable(this, result));
            }
            else
            {
                Intent intent = new Intent();
                WeShopReceiverAddressDetailView.getActivity(outer.view).setResult(10003,
                        intent);
                WeShopReceiverAddressDetailView.getActivity(outer.view).finish();
            }
            // Dismissed on both outcomes and again in the catch if the save throws.
            WeShopReceiverAddressDetailView.getLoadingDialog(outer.view).dismiss();
        }
        catch (Exception e)
        {
            WeShopReceiverAddressDetailView.getLoadingDialog(outer.view).dismiss();
            e.printStackTrace();
        }
    }
}
