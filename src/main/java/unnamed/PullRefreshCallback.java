package unnamed;

import cn.zhui.client2398887.view.CListFullView;

public final class PullRefreshCallback implements PageReloadCallback {
    private CListFullView el;

    public PullRefreshCallback(CListFullView listFullView) {
        el = listFullView;
    }

    @Override
    public final void onPullRefresh() {
        // A pull to refresh reloads the list.
        CListFullView.reload(el);
    }
}
