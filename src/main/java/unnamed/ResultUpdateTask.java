/*
 * Handler-posted task for a load whose status reports failure; it hands that status to the grid
 * view's own error handling along with the grid's activity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.zhui.client2398887.view.CListGridView;

/**
 * Invoked when the API call indicates an error.
 */
final class ResultUpdateTask implements Runnable {

    private DataLoadTask task;

    private StatusResult result;

    private String text;

    ResultUpdateTask(DataLoadTask task, StatusResult result, String text) {
        this.task = task;
        this.result = result;
        this.text = text;
    }

    public final void run() {
        // This is the same status object DataLoadTask read from the stored result before posting.
        task.gridView.handleErrorStatus(CListGridView.getActivity(task.gridView), result);
        ArrayList<Map<String, String>> childs = new ArrayList<Map<String, String>>();
        Map<String, String> child = new HashMap<String, String>();
        child.put("text", text);
        childs.add(child);
    }
}
