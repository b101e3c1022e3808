/*
 * Loads one page of list data for a grid view and routes the outcome. A successful status
 * refreshes the grid's views. A failed status posts a ResultUpdateTask, and an exception posts an
 * ErrorDialogTask. Both failure tasks go through the grid's handler, so they run on the handler's
 * thread rather than the thread running this task.
 */
package unnamed;

import cn.zhui.client2398887.view.CListGridView;

public final class DataLoadTask implements Runnable {

    /**
     * The grid view to operate on.
     */
    final CListGridView gridView;

    public DataLoadTask(CListGridView gridView) {
        this.gridView = gridView;
    }

    public final void run() {
        CListGridView.setLoading(gridView, true);
        try {
            CListGridView.setResult(gridView, ApiClient.fetchList(CListGridView.getActivity(gridView), CListGridView.getRequestParams(gridView), "", CListGridView.getPage(gridView), 0, CListGridView.getExtraParam(gridView)));
            CListGridView.setInitialLoad(gridView, false);

            if (!CListGridView.getResult(gridView).status.success) {
                StatusResult result = CListGridView.getResult(gridView).status;
                String text = CListGridView.getResult(gridView).status.message;
                CListGridView.getHandler(gridView).post(new ResultUpdateTask(this, result, text));
            }
            else {

                CListGridView.refreshViews(gridView);

            }
        } catch (Exception e) {
            // The progress dialog is dismissed and the loading flag cleared before the error
            // dialog is posted, so a retry starts from an idle grid.
            CListGridView.getProgressDialog(gridView).dismiss();
            CListGridView.setLoading(gridView, false);

            CListGridView.getHandler(gridView).post(new ErrorDialogTask(this, e));
        }
    }
}
