package unnamed;

import cn.zhui.client2398887.view.CListFullView;

public final class LoadMoreCallback implements PageReloadCallback {
    private CListFullView el;

    public LoadMoreCallback(CListFullView listFullView) {
        el = listFullView;
    }

    @Override
    public final void onPullRefresh() {
        // Does the same as the pull refresh callback: it reloads the list.
        CListFullView.reload(el);
    }
}
