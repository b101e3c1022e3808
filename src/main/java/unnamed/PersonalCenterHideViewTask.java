package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopPersonalCenterView;

/**
 * Hides one view of the personal center.
 */
public final class PersonalCenterHideViewTask implements Runnable {

    private WeShopPersonalCenterView view;

    public PersonalCenterHideViewTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        // GONE, so the view also gives up its layout space.
        WeShopPersonalCenterView.getJoinButton(view).setVisibility(View.GONE);
    }
}
