/*
 * Answers a pull-to-refresh on the full list by calling CListFullView.reload.
 */
package unnamed;

import cn.zhui.client2398887.view.CListFullView;

public final class PullRefreshCallback implements PageReloadCallback {
    private CListFullView view;

    public PullRefreshCallback(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void onPullRefresh() {
        CListFullView.reload(view);
    }
}
