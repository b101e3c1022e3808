package unnamed;

import cn.zhui.client2398887.view.CListFullView;

public final class LoadMoreCallback implements PageReloadCallback {
    private CListFullView el;

    public LoadMoreCallback(CListFullView listFullView) {
        el = listFullView;
    }

    @Override
    public final void onPullRefresh() {
        // Loads the next page, as scrolling to the end does.
        CListFullView.loadNextPage(el);
    }
}
