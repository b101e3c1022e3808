package unnamed;

/**
 * Loads the page again from the server: the menu's Refresh, or Retry after a failure.
 */
public interface ContentShowRefreshCallback {
    /**
     * Unlike reload, this fetches the page from the server again.
     */
    void refresh();
}
