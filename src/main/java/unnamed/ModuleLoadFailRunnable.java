/*
 * Displays a failed module load status on the page, through the page's showStatus with its
 * activity, once ModuleLoadTask posts it to the page's handler.
 */
package unnamed;

import cn.zhui.client2398887.view.ModulePageView;

final class ModuleLoadFailRunnable implements Runnable {
    private ModuleLoadTask loadTask;
    private StatusResult result;

    ModuleLoadFailRunnable(ModuleLoadTask loadTask, StatusResult result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    public final void run() {
        this.loadTask.modulePage.showStatus(ModulePageView.getActivity(this.loadTask.modulePage), this.result);
    }
}
