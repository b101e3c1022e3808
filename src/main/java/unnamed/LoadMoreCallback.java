package unnamed;

import cn.zhui.client2398887.view.CListFullView;

public final class LoadMoreCallback implements PageReloadCallback {
    private CListFullView view;

    public LoadMoreCallback(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void onPullRefresh() {
        // Loads the next page, as scrolling to the end does.
        CListFullView.loadNextPage(view);
    }
}
