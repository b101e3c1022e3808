/*
 * Shows a long toast, in the context of the client's view, with the page_load_error text, a colon
 * and the received error description.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;

final class ReceivedErrorRunnable implements Runnable {
    private ContentWebViewClient client;
    private String description;

    ReceivedErrorRunnable(ContentWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    public final void run() {
        Toast.makeText(client.view.context, client.view.context.getString(R.string.page_load_error) + ": " + description, Toast.LENGTH_LONG).show();
    }
}
