/*
 * Runs on a worker thread: fetches the message history named by the view's action parameter, then
 * hands the result to the view's showMessages.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopMessageHistroyListView;

/**
 * Fetches the conversation and hands it to the view on the UI thread.
 */
final class HistoryLoadTask implements Runnable {
    private HistoryLoader loader;

    HistoryLoadTask(HistoryLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        final WeShopMessageHistroyListView view = loader.historyList;
        try {
            final MessageHistoryInfo info = ApiClient.getMessages(view.getContext(), WeShopMessageHistroyListView.getAction(view).actionParam);
            // The fetch runs off the UI thread, so the display is posted back to the view's
            // thread.
            view.post(new Runnable() {
                public void run() {
                    view.showMessages(info);
                }
            });
        } catch (Exception e) {
            // A failed fetch is only logged, and the view is not touched.
            e.printStackTrace();
        }
    }
}
