/*
 * Handles the click that opens the region picker by showing the view's loading dialog and starting
 * CityListLoader on a new thread, which dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

public final class CityListClickListener implements View.OnClickListener
{
    final WeShopReceiverAddressAddView view;

    public CityListClickListener(WeShopReceiverAddressAddView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        view.loadingDialog.show();
        new Thread(new CityListLoader(this)).start();
    }
}
