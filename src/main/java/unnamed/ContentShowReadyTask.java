package unnamed;

import cn.zhui.client2398887.view.ContentShowView;

/**
 * A loaded content page: its HTML joins the earlier pages and goes into the web view, and the
 * screen shows its title and actions.
 */
final class ContentShowReadyTask implements Runnable {
    private ContentShowLoadTask task;

    ContentShowReadyTask(ContentShowLoadTask task) {
        this.task = task;
    }

    public final void run() {
        ContentShowView view = task.contentShowView;
        ContentResult info = view.contentshowInfo;
        view.webcontent.append(info.page.html);
        view.OrgURL = info.orgUrl;
        // An empty OrgUrl means there is no original page, so webUrl becomes null.
        view.webUrl = info.orgUrl.equals("") ? null : info.orgUrl;
        view.IsOrgURL = false;
        view.share.title = info.share.title;
        view.share.actions = info.share.actions;
        // A reload of the page at the top of the back history is not pushed again. Only a new page
        // clears the forward history.
        if (view.historyback.isEmpty() || !view.historyback.peek().url.equals(view.url)) {
            view.historyforward.clear();
            view.historyback.push(new HistoryEntry(view.url, true, false));
        }
        // The HTML loads through the handler after this task returns.
        view.mHandler.post(new ContentShowHtmlLoader(view));
        // The new callback replaces any earlier one and runs at once.
        view.context.loadCallback = new ContentShowReadyCallback(view);
        view.context.loadCallback.load();
    }
}
