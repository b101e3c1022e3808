/*
 * Opens the home page of the user behind a tapped picture by launching a USER_HOME action whose
 * parameter carries that user's id, e.g. uid 42 gives "&hpUid=42"; the adapter's view supplies the
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

final class ImageClickListener implements View.OnClickListener {
    private ImageGridAdapter adapter;
    private PicItem item;

    ImageClickListener(ImageGridAdapter adapter, PicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.USER_HOME;
        actionItem.actionParam = ("&hpUid=" + this.item.uid);
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.view), actionItem, null);
    }
}
