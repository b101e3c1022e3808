package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.view.WeShopReceiverAddressDetailView;

/**
 * The server refused to make the address the default: its message shows.
 */
final class AddressDefaultFailedRunnable implements Runnable {
    private AddressDefaultTask task;
    private StatusResult result;

    AddressDefaultFailedRunnable(AddressDefaultTask task, StatusResult result) {
        this.task = task;
        this.result = result;
    }

    /**
     * This runs through the view's UI handler, because the task calls it from its own worker
     * thread.
     */
    public final void run() {
        Toast.makeText(WeShopReceiverAddressDetailView.getActivity(task.listener.view), result.message, Toast.LENGTH_SHORT).show();
    }
}
