package unnamed;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

/**
 * Shows the add request's status message as the error on the UI thread.
 */
final class AddressSaveFailedRunnable implements Runnable
{
    private AddressSaveTask outer;
    private AddressSaveResult result;

    AddressSaveFailedRunnable(AddressSaveTask q, AddressSaveResult result)
    {
        outer = q;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(outer.outer.view, WeShopReceiverAddressAddView
                .getActivity(outer.outer.view), result.status.message);

    }
}
