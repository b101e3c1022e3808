/*
 * Displays a failed person detail status on the page, through its showStatus with the page's
 * activity, once PersonDetailLoadTask posts it to the page's handler.
 */
package unnamed;

import cn.zhui.client2398887.view.PersonDetailPageView;

final class PersonDetailLoadFailRunnable implements Runnable {
    private PersonDetailLoadTask loadTask;
    private StatusResult result;

    PersonDetailLoadFailRunnable(PersonDetailLoadTask loadTask, StatusResult result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    public final void run() {
        this.loadTask.detailPage.showStatus(PersonDetailPageView.getActivity(this.loadTask.detailPage), this.result);
    }
}
