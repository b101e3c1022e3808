package unnamed;

import cn.zhui.client2398887.view.CListGridView;

/**
 * Background load of one page of list data; UI work is handed to the view or posted to its
 * handler.
 */
public final class DataLoadTask implements Runnable {

    /**
     * The grid view to operate on.
     */
    final CListGridView gridView;

    public DataLoadTask(CListGridView listgrid) {
        this.gridView = listgrid;
    }

    public final void run() {
        // The loading flag is set before the request so scroll paging does not start a second load
        // meanwhile.
        gridView.setLoading(gridView, true);
        try {
            gridView.setResult(gridView, ApiClient.fetchList(gridView.getActivity(gridView), gridView.getRequestParams(gridView), "", gridView.getPage(gridView), 0, gridView.getExtraParam(gridView)));
            gridView.setInitialLoad(gridView, false);

            // An unsuccessful status is handled on the handler thread; success goes to the view's
            // own refresh.
            if (!gridView.getResult(gridView).status.success) {
                StatusResult result = gridView.getResult(gridView).status;
                String text = gridView.getResult(gridView).status.message;
                gridView.getHandler(gridView).post(new ResultUpdateTask(this, result, text));
            }
            else {

                gridView.refreshViews(gridView);

            }
        } catch (Exception e) {
            // On any exception, the dialog and loading flag are reset here so a retry can start
            // again.
            gridView.getProgressDialog(gridView).dismiss();
            gridView.setLoading(gridView, false);

            gridView.getHandler(gridView).post(new ErrorDialogTask(this, e));
        }
    }
}
