/*
 * Fetches a module page's data through ApiClient, stores it on the page and routes the outcome. A
 * failed status is posted to the page's handler as ModuleLoadFailRunnable, success goes to the
 * page's onDataLoaded, and an exception posts an error dialog to the UI handler. Retry listeners
 * run it on new threads.
 */
package unnamed;

import cn.zhui.client2398887.view.ModulePageView;

public final class ModuleLoadTask implements Runnable {
    final ModulePageView modulePage;

    public ModuleLoadTask(ModulePageView modulePage) {
        this.modulePage = modulePage;
    }

    public final void run() {
        try {
            // While the loading flag is set, a second run returns at once without fetching.
            if(!ModulePageView.isLoading(this.modulePage)) {
                ModulePageView.setLoading(this.modulePage, true);
                ModulePageView.setModuleData(this.modulePage, ApiClient.fetchModulePage(ModulePageView.getActivity(this.modulePage), ModulePageView.getModuleId(this.modulePage), ModulePageView.getModuleParams(this.modulePage)));
                StatusResult status;
                if(!ModulePageView.getModuleData(this.modulePage).status.success) {
                    status = ModulePageView.getModuleData(this.modulePage).status;
                    ModulePageView.getHandler(this.modulePage).post(new ModuleLoadFailRunnable(this, status));
                }else{
                    ModulePageView.onDataLoaded(this.modulePage);
                    ModulePageView.getProgressDialog(this.modulePage).dismiss();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception clears the flag so that a retry can load again.
            ModulePageView.setLoading(this.modulePage, false);
            ModulePageView.getProgressDialog(this.modulePage).dismiss();
            ModulePageView.getUiHandler(this.modulePage).post(new ModuleLoadErrorDialog(this, e));
        }
    }
}
