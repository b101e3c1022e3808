package unnamed;

import cn.zhui.client2398887.view.CListGridImgTxtView;

public final class GridReloadCallback implements Loadable {
    private CListGridImgTxtView vw;

    public GridReloadCallback(CListGridImgTxtView c) {
        vw = c;
    }

    @Override
    public final void load() {
        // A reload refreshes the grid adapter from the stored items and makes no fetch.
        CListGridImgTxtView.getGridAdapter(vw).update(CListGridImgTxtView.getItems(vw));
    }
}
