/*
 * Implements ContentShowRefreshCallback for a person detail page: refresh starts a new load
 * through the page's loadDetail with its activity.
 */
package unnamed;

import cn.zhui.client2398887.view.PersonDetailPageView;

public final class PersonDetailRetryCallback implements ContentShowRefreshCallback {
    private PersonDetailPageView detailPage;

    public PersonDetailRetryCallback(PersonDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void refresh() {
        PersonDetailPageView.loadDetail(this.detailPage, PersonDetailPageView.getActivity(this.detailPage));
    }
}
