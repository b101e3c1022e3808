package unnamed;

/**
 * Shows the fetched track of the chosen parcel.
 */
final class LogisticUiUpdateRunnable implements Runnable {
    private LogisticFetchRunnable fetcher;
    private LogisticInfo info;

    LogisticUiUpdateRunnable(LogisticFetchRunnable fetcher, LogisticInfo info) {
        this.fetcher = fetcher;
        this.info = info;
    }

    public final void run() {
        // Changes the view, so it has to run on the UI thread.
        fetcher.parent.view.showTrack(info);
    }
}
