/*
 * Implements ContentShowCallback for a person detail page: reload shows the page's stored detail
 * result again through the activity's showContent and fetches nothing.
 */
package unnamed;

import cn.zhui.client2398887.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements ContentShowCallback {
    private PersonDetailPageView detailPage;

    public PersonDetailReloadCallback(PersonDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    @Override
    public final void reload() {
        PersonDetailPageView.getActivity(this.detailPage).showContent(PersonDetailPageView.getDetailResult(this.detailPage));
    }
}
