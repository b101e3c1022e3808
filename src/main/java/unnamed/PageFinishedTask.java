package unnamed;

/**
 * A web page finished loading: its title goes to the header.
 */
final class PageFinishedTask implements Runnable {
    private InnerWebViewClient client;

    PageFinishedTask(InnerWebViewClient client) {
        this.client = client;
    }

    public final void run() {
        // OrgTitle is read when this runs, not when it was posted.
        client.webView.context.setHeader(client.webView.OrgTitle, null);
    }
}
