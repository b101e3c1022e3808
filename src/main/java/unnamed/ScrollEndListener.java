package unnamed;

/**
 * Told of every scroll of a list, to load the next page when its end shows.
 */
public interface ScrollEndListener {
    /**
     * The list's end shows when firstVisibleItem + visibleItemCount reaches totalItemCount.
     */
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
