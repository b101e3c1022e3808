/*
 * Shows a long toast, in the context of the InnerWebViewClient's web view, with the
 * page_load_error text followed by ": " and the received description.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;

final class ReceivedErrorTask implements Runnable {
    private InnerWebViewClient client;
    private String description;

    ReceivedErrorTask(InnerWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    public final void run() {
        Toast.makeText(client.webView.context, client.webView.context.getString(R.string.page_load_error) + ": " + description, Toast.LENGTH_LONG).show();
    }
}
