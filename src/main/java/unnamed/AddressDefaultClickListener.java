package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopReceiverAddressDetailView;

/**
 * Shows the loading dialog and makes the address the default on a new thread.
 */
public final class AddressDefaultClickListener implements View.OnClickListener
{
    final WeShopReceiverAddressDetailView view;

    public AddressDefaultClickListener(WeShopReceiverAddressDetailView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
        // The save runs on its own thread. AddressDefaultTask dismisses this dialog on success, on
        // refusal and on a throw.
        new Thread(new AddressDefaultTask(this)).start();
    }
};
