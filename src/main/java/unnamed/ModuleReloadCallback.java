/*
 * Implements ContentShowCallback for a module page: reload only shows the page's current content
 * again through showContent and fetches nothing.
 */
package unnamed;

import cn.zhui.client2398887.view.ModulePageView;

public final class ModuleReloadCallback implements ContentShowCallback {
    private ModulePageView modulePage;

    public ModuleReloadCallback(ModulePageView modulePage) {
        this.modulePage = modulePage;
    }

    @Override
    public final void reload() {
        ModulePageView.showContent(this.modulePage);
    }
}
