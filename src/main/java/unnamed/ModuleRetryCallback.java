package unnamed;

import cn.zhui.client2398887.view.ModulePageView;

/**
 * Refresh hook that reloads the module page data.
 */
public final class ModuleRetryCallback implements ContentShowRefreshCallback {
    private ModulePageView modulePage;

    public ModuleRetryCallback(ModulePageView modulePage) {
        this.modulePage = modulePage;
    }

    @Override
    public final void refresh() {
        ModulePageView.reloadData(this.modulePage);
    }
}
