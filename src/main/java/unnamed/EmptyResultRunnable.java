/*
 * Runs on the UI thread after a fetch whose status failed. It shows the status on the list view,
 * then replaces the list's adapter with one holding a single row whose text is the status message.
 * The map key "text" must match the from array so that the message is bound to textView1.
 */
package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class EmptyResultRunnable implements Runnable {
    private DataFetchRunnable fetcher;
    private StatusResult result;
    private String message;

    EmptyResultRunnable(DataFetchRunnable fetcher, StatusResult result, String message) {
        this.fetcher = fetcher;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void run() {
        fetcher.view.showStatus(result);
        ArrayList data = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", message);
        data.add(map);
        TextItemAdapter adapter = new TextItemAdapter(
                CListFullView.getHostActivity(fetcher.view), data,
                R.layout.list_message_item,
                new String[]{
                        "text"
                },
                new int[]{
                        R.id.textView1
                });
        CListFullView.getListView(fetcher.view).setAdapter(adapter);
    }
}
