/*
 * Asks the full list view for its next page when the user scrolls to the end. This happens only
 * when the items overflow the screen, the last item is visible and the first visible position
 * differs from the one recorded last, so each end position triggers one request.
 */
package unnamed;

import cn.zhui.client2398887.view.CListFullView;

public final class FullListScrollEndListener implements ScrollEndListener {
    private CListFullView view;

    public FullListScrollEndListener(CListFullView v) {
        view = v;

    }

    @Override
    public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
        if (visibleCount < totalCount) {
            if (firstVisible + visibleCount == totalCount) {
                if (firstVisible != CListFullView.getLastFirstVisible(view)) {
                    CListFullView.setLastFirstVisible(view, firstVisible);

                    CListFullView.loadNextPage(view);
                }
            }
        }
    }
}
