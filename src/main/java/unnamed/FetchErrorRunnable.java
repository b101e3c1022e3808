package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListFullView;

/**
 * A list fetch that failed: the pull ends and the load error shows.
 */
final class FetchErrorRunnable implements Runnable {
    private DataFetchRunnable fetcher;
    private Exception error;

    FetchErrorRunnable(DataFetchRunnable fetcher, Exception error) {
        this.fetcher = fetcher;
        this.error = error;
    }

    /**
     * This touches views and shows a toast, so it must be posted to the UI thread. The refresh
     * ends before the message shows.
     */
    public final void run() {
        CListFullView.completeRefresh(fetcher.view);
        Toast.makeText(CListFullView.getHostActivity(fetcher.view), R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
