/*
 * Fetches one page of a CListFullView's list away from the UI thread and hands the outcome back
 * through the view's handler. It marks the view as loading and stores the fetched result. A failed
 * status posts EmptyResultRunnable, a successful one calls onDataLoaded. An exception clears the
 * loading flag and posts FetchErrorRunnable instead.
 */
package unnamed;

import cn.zhui.client2398887.view.CListFullView;

public final class DataFetchRunnable implements Runnable {
    /**
     * Read by EmptyResultRunnable through its fetcher reference, so it stays package-visible.
     */
    final CListFullView view;

    public DataFetchRunnable(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        CListFullView.setLoading(view, true);
        try {
            CListFullView.setResult(
                    view,
                    ApiClient.fetchList(CListFullView.getHostActivity(view), CListFullView.getListId(view), "",
                            CListFullView.getPage(view), 0, CListFullView.getExtraParam(view)));
            CListFullView.setLoadFailed(view, false);
            if (!CListFullView.getResult(view).status.success) {
                StatusResult status = CListFullView.getResult(view).status;
                String detail = CListFullView.getResult(view).status.message;
                CListFullView.getUiHandler(view).post(
                        new EmptyResultRunnable(this, status, detail));
            } else {
                CListFullView.onDataLoaded(view);
            }
        } catch (final Exception ex) {

            CListFullView.setLoading(view, false);
            CListFullView.getUiHandler(view).post(
                    new FetchErrorRunnable(this, ex));
        }
    }
}
