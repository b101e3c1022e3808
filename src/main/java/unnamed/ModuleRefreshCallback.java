/*
 * Implements ContentShowRefreshCallback for a module page by delegating to the page's static
 * reloadData, holding no state beyond the page reference.
 */
package unnamed;

import cn.zhui.client2398887.view.ModulePageView;

/**
 * Refresh reloads the module page data.
 */
public final class ModuleRefreshCallback implements ContentShowRefreshCallback{
    private ModulePageView modulePage;

    public ModuleRefreshCallback(ModulePageView modulePage) {
        this.modulePage = modulePage;
    }

    @Override
    public final void refresh() {
        ModulePageView.reloadData(this.modulePage);
    }
}
