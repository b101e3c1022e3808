package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopPersonalCenterView;

/**
 * Marks the personal center as loaded and updates its labels.
 */
final class PersonalCenterUpdateTask implements Runnable {

    private PersonalCenterLoadTask parent;
    private ImageResult result;

    PersonalCenterUpdateTask(PersonalCenterLoadTask task, ImageResult imageResult) {
    	parent = task;
        result = imageResult;
    }

    public final void run() {
    	WeShopPersonalCenterView.F(parent.view).loaded = true;
        WeShopPersonalCenterView.J(parent.view)
                .setText(WeShopPersonalCenterView.c(parent.view).getResources().getString(R.string.member_count) + " "
                        + ++WeShopPersonalCenterView.F(parent.view).count);
        WeShopPersonalCenterView.G(parent.view)
                .setText(WeShopPersonalCenterView.c(parent.view).getResources().getString(R.string.member_joined));
        new PersonalCenterHideViewTask(parent.view).run();
        // An earlier detail is kept when the result carries none.
        if (result.detail != null) {
        	WeShopPersonalCenterView.F(parent.view).detail = result.detail;
        }
    }
}
