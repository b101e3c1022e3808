package cn.zhui.client2398887;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * The bridge that pages in HTML mode call as "zhuievent": it runs one of the app's actions.
 */
public class JavascriptInterface {
    private final HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only methods with this annotation can be called from the page's script.
     */
    @android.webkit.JavascriptInterface
    public void runAction(final int type, final String pageId, final String param, final String title) {
        // Bridge calls arrive on a web view thread. Posting to the activity's handler runs the
        // launch on that handler's thread.
        activity.handler.post(new Runnable() {
            public void run() {
                ActionItem item = new ActionItem();
                item.actionType = type;
                item.pageId = pageId;
                item.actionParam = param;
                item.title = title;
                ActionLauncher.launch(activity, item, null);
            }
        });
    }
}
