package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CListFullView;

public final class ScrollEndListener2 implements ScrollEndListener {
    private CListFullView view;

    public ScrollEndListener2(CListFullView v) {
        view = v;

    }

    @Override
    public final void onScroll(int fv, int vic, int tic) {
        // Loads the next page once the last item is visible, the list is longer than the screen,
        // and the first visible position has changed since the previous trigger.
        if (vic < tic) {
            if (fv + vic == tic) {
                if (fv != CListFullView.getLastFirstVisible(view)) {
                    CListFullView.setLastFirstVisible(view, fv);

                    // Further pages load only while pages remain and no load is running; the
                    // footer shows while the fetch runs on a new thread.
                    if (CListFullView.getPage(view) < CListFullView.getPageCount(view)
                            && !CListFullView.isLoading(view)) {

                        CListFullView.setRefresh(view, false);
                        CListFullView.nextPage(view);
                        CListFullView.getFooterView(view).setVisibility(View.VISIBLE);
                        new Thread(CListFullView.getLoadRunnable(view)).start();
                    }
                }
            }
        }
    }
}
