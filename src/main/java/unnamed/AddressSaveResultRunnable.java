/*
 * AddressSaveTask posts this to the UI handler when saving an edited address fails. It shows the
 * message carried by the StatusResult as an error in the add-address view.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

final class AddressSaveResultRunnable implements Runnable
{
    private AddressSaveTask task;
    private StatusResult result;

    AddressSaveResultRunnable(AddressSaveTask task, StatusResult result)
    {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(task.listener.view, WeShopReceiverAddressAddView
                .getActivity(task.listener.view), result.message);
    }
}
