/*
 * Answers a pull-to-refresh on the image-and-text grid by calling the grid view's reload.
 */
package unnamed;

import cn.zhui.client2398887.view.CListGridImgTxtView;

public final class GridRetryCallback implements PageReloadCallback {
    private CListGridImgTxtView view;

    public GridRetryCallback(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void onPullRefresh() {
        CListGridImgTxtView.reload(view);
    }
}
