package unnamed;

import cn.zhui.client2398887.HtmlModeActivity;
import cn.zhui.client2398887.R;

/**
 * Starts HTML mode off the UI thread: loads its settings, shows the overlay icon while it loads,
 * waits for the icon (the load latch), then sets up the page and lets the icon fade out.
 */
public final class HtmlModeHost implements Runnable {
    public final HtmlModeActivity activity;

    public HtmlModeHost(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        final HtmlModeConfig config;
        try {
            config = ApiClient.loadHtmlMode(activity);
        } catch (final Exception e) {
            activity.handler.post(new Runnable() {
                public void run() {
                    ActionLauncher.showError(activity, activity.getString(R.string.load_error), null);
                }
            });
            return;
        }
        activity.handler.post(new Runnable() {
            public void run() {
                if (!config.status.success) {
                    ActionLauncher.showError(activity, config.status.message, config.status);
                    return;
                }
                activity.config = config;
                // With no icon URL the latch opens at once; otherwise opening it is left to the
                // icon load.
                if (config.iconUrl.equals("")) HtmlModeActivity.getLoadLatch().countDown();
                else new IconLoadTask(activity, activity, HtmlModeActivity.getOverlayView(activity), config.actions).execute((Object[]) new String[] {config.iconUrl});
            }
        });
        // This waits on the worker thread, so the UI thread stays free to load the icon.
        try {
            HtmlModeActivity.getLoadLatch().await();
        } catch (InterruptedException e) {
            return;
        }
        if (config.status.success) {
            activity.handler.post(new HtmlModeLoader(this));
            // The fade delay is in milliseconds: seconds set to 5 gives 5000.
            activity.handler.postDelayed(HtmlModeActivity.getHideOverlayTask(activity), config.seconds * 1000L);
        }
    }
}
