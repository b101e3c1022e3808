/*
 * Once posted to a handler, shows an error dialog for a module page load that threw, with the
 * exception message as its text. Retry reruns the load through ModuleErrorRetryListener, and Exit
 * finishes the activity through ErrorDialogExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ModulePageView;

final class ModuleLoadErrorDialog implements Runnable {
    /**
     * Package-visible so that both button listeners can reach the module page through it.
     */
    final ModuleLoadTask loadTask;
    private Exception error;

    ModuleLoadErrorDialog(ModuleLoadTask loadTask, Exception error) {
        this.loadTask = loadTask;
        this.error = error;
    }

    public final void run() {
        (new AlertDialog.Builder(ModulePageView.getActivity(this.loadTask.modulePage))).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ModuleErrorRetryListener(this)).setNegativeButton(R.string.exit, new ErrorDialogExitListener(this)).show();
    }
}
