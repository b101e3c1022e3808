package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopReceiverAddressDetailView;

/**
 * Shows the loading dialog and runs the delete on a new thread.
 */
public final class AddressDeleteClickListener implements View.OnClickListener
{
    final WeShopReceiverAddressDetailView view;

    public AddressDeleteClickListener(WeShopReceiverAddressDetailView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
        new Thread(new AddressDeleteTask(this)).start();
    }
};
