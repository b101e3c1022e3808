/*
 * Calls the personal center view's reload when run, so a reload can be handed to a handler or
 * thread.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {

    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        WeShopPersonalCenterView.reload(view);
    }
}
