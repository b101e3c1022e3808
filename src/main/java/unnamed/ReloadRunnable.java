package unnamed;

/**
 * A link asked for another page of the content: the loading dialog shows while it comes.
 */
final class ReloadRunnable implements Runnable {
    private ContentWebViewClient client;

    ReloadRunnable(ContentWebViewClient client) {
        this.client = client;
    }

    public final void run() {
        // Only shows the dialog. Closing it is left to whoever finishes loading.
        client.view.progressDialog.show();
    }
}
