package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: keeps the scroll state for the list's adapter and tells its
 * ScrollEndListener of each scroll.
 */
public final class ListScrollListener implements AbsListView.OnScrollListener {
    private ScrollEndListener listener;
    /**
     * Holds the last state given to onScrollStateChanged; it is 0, SCROLL_STATE_IDLE, before any
     * change.
     */
    private int scrollState;

    public ListScrollListener(ScrollEndListener listener) {
        this.listener = listener;
    }

    public final int getScrollState() {
        return scrollState;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A null listener is allowed; scrolls are then ignored, but the state is still kept.
        if (listener != null) listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
