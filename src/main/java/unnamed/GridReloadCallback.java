/*
 * When loaded, passes the grid view's current items to its grid adapter's update.
 */
package unnamed;

import cn.zhui.client2398887.view.CListGridImgTxtView;

public final class GridReloadCallback implements Loadable {
    private CListGridImgTxtView view;

    public GridReloadCallback(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void load() {
        CListGridImgTxtView.getGridAdapter(view).update(CListGridImgTxtView.getItems(view));
    }
}
