/*
 * Loads a person's content through ApiClient.loadContentShow, using the person stored on the
 * detail page, and stores the result on that page. On success it shows the result's detail content
 * and dismisses the progress dialog. A failed status is posted as PersonDetailLoadFailRunnable,
 * and an exception is posted as PersonDetailErrorDialog. Each outcome of a started load clears the
 * loading flag, so retry and refresh can start again.
 */
package unnamed;

import cn.zhui.client2398887.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
    final PersonDetailPageView detailPage;

    public PersonDetailLoadTask(PersonDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    public final void run() {
        // While the loading flag is set, a second run returns at once without fetching.
        if(!PersonDetailPageView.isLoading(this.detailPage)) {
            PersonDetailPageView.setLoading(this.detailPage, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");

            try {
                PersonDetailPageView.setDetailResult(this.detailPage, ApiClient.loadContentShow(PersonDetailPageView.getActivity(this.detailPage), PersonDetailPageView.getPerson(this.detailPage).pageId, PersonDetailPageView.getPerson(this.detailPage).targetId, "", PersonDetailPageView.getPerson(this.detailPage).title, 1, 0, "", "", 200, PersonDetailPageView.getPerson(this.detailPage), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                StatusResult status;
                // A failed status is posted to the handler for display; loading is cleared so
                // that Refresh can load again.
                if(!PersonDetailPageView.getDetailResult(this.detailPage).status.success) {
                    PersonDetailPageView.setLoading(this.detailPage,false);
                    status = PersonDetailPageView.getDetailResult(this.detailPage).status;
                    PersonDetailPageView.getHandler(this.detailPage).post(new PersonDetailLoadFailRunnable(this, status));
                } else {
                    // The content is shown before the flag is cleared and the progress dialog
                    // dismissed.
                    PersonDetailPageView.showDetail(this.detailPage, PersonDetailPageView.getActivity(this.detailPage), PersonDetailPageView.getDetailResult(this.detailPage).detail.content);
                    PersonDetailPageView.setLoading(this.detailPage,false);
                    PersonDetailPageView.getProgressDialog(this.detailPage).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag here lets the error dialog's retry start a new load.
                PersonDetailPageView.setLoading(this.detailPage,false);
                PersonDetailPageView.getProgressDialog(this.detailPage).dismiss();
                PersonDetailPageView.getHandler(this.detailPage).post(new PersonDetailErrorDialog(this, e));
            }

        }
    }
}
