/*
 * Adds a footer that shows the load-more status and goes through XListViewClickListener when
 * tapped. setCallbacks supplies the refresh and load-more callbacks. loadMore marks the footer
 * busy and calls the load-more callback unless lastPage is set. stopLoadMore sets the footer from
 * the callback and lastPage. A long enough downward drag that starts while the first row is
 * visible calls the refresh callback.
 */
package cn.zhui.client2398887.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.PageReloadCallback;
import unnamed.XListFooterView;
import unnamed.XListViewClickListener;

/**
 * A list that pulls to refresh at its top and loads more from its footer, until its last page.
 */
public class XListView extends ListView {
    /**
     * loadMore and stopLoadMore read this flag, so set it before calling stopLoadMore after a page
     * arrives.
     */
    public boolean lastPage;
    private XListFooterView footer;
    private PageReloadCallback refreshCallback;
    private PageReloadCallback loadMoreCallback;
    /**
     * -1 means no pull is being tracked.
     */
    private float downY = -1;

    public XListView(Context context) {
        super(context);
        footer = new XListFooterView(this, context);
        footer.setOnClickListener(new XListViewClickListener(this));
        addFooterView(footer);
        // Status 0 holds until setCallbacks gives a load-more callback.
        footer.setStatus(0);
    }

    public void setCallbacks(PageReloadCallback refreshCallback, PageReloadCallback loadMoreCallback) {
        this.refreshCallback = refreshCallback;
        this.loadMoreCallback = loadMoreCallback;
        // Brings the footer in line with the new callbacks and the current lastPage.
        stopLoadMore();
    }

    /** The list's own adapter, without the footer's wrapper. */
    @Override
    public ListAdapter getAdapter() {
        ListAdapter adapter = super.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    public XListFooterView getFooter() {
        return footer;
    }

    public void loadMore() {
        if (lastPage || loadMoreCallback == null) {
            stopLoadMore();
            return;
        }
        // Status 2 is set only here, just before the callback; both kinds of callback are run
        // through onPullRefresh.
        footer.setStatus(2);
        loadMoreCallback.onPullRefresh();
    }

    /** Shows the footer's hint again after a load: more to load, or no more. */
    public void stopLoadMore() {
        // No load-more callback gives 0, the last page gives 3, and otherwise 1.
        footer.setStatus(loadMoreCallback == null ? 0 : lastPage ? 3 : 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A pull is tracked only when the press begins with the first row at position 0;
            // otherwise downY is cleared.
            downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
        } else if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0 && refreshCallback != null
                && event.getY() - downY > getResources().getDisplayMetrics().density * 80) {
            // Reached when the finger lifts more than 80 dp below where it went down, e.g. 160 px
            // at density 2. Clearing downY stops a later release from firing again.
            downY = -1;
            refreshCallback.onPullRefresh();
        }
        // Every event still goes to ListView, so normal scrolling and taps keep working.
        return super.onTouchEvent(event);
    }
}
