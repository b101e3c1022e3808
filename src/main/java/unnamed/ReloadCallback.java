/*
 * When loaded, only completes the full list view's pending refresh.
 */
package unnamed;

import cn.zhui.client2398887.view.CListFullView;

public final class ReloadCallback implements Loadable {
    private CListFullView view;

    public ReloadCallback(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void load() {
        CListFullView.completeRefresh(view);
    }
}
