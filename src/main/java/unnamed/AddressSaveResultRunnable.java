package unnamed;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

/**
 * Shows the status message from a failed save of an existing address on the UI thread.
 */
final class AddressSaveResultRunnable implements Runnable
{
    private AddressSaveTask outer;
    private StatusResult result;

    AddressSaveResultRunnable(AddressSaveTask q, StatusResult result)
    {
        outer = q;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(outer.outer.view, WeShopReceiverAddressAddView
                .getActivity(outer.outer.view), result.message);
    }
}
