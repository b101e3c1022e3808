/*
 * AddressSaveTask posts this to the UI handler when adding a new address fails. It shows the
 * status message from the parsed AddressSaveResult as an error in the add-address view.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

final class AddressSaveFailedRunnable implements Runnable
{
    private AddressSaveTask task;
    private AddressSaveResult result;

    AddressSaveFailedRunnable(AddressSaveTask task, AddressSaveResult result)
    {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(task.listener.view, WeShopReceiverAddressAddView
                .getActivity(task.listener.view), result.status.message);

    }
}
