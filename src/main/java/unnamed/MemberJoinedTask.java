/*
 * Runs once a join request succeeds and writes the outcome into the personal center view's result
 * and widgets. It then hides the join button. The stored detail is replaced only when the reply
 * carries one.
 */
package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopPersonalCenterView;

/**
 * Marks the home as joined and updates its member count and labels.
 */
final class MemberJoinedTask implements Runnable {

    private MemberJoinTask parent;
    private ImageResult result;

    MemberJoinedTask(MemberJoinTask task, ImageResult imageResult) {
    	parent = task;
        result = imageResult;
    }

    public final void run() {
    	WeShopPersonalCenterView.getResult(parent.view).joined = true;
        // Pre-increment, so the stored count rises before it is shown: a count of 4 becomes 5 and
        // the label reads the member count text, a space and 5.
        WeShopPersonalCenterView.getCountView(parent.view)
                .setText(WeShopPersonalCenterView.getActivity(parent.view).getResources().getString(R.string.member_count) + " "
                        + ++WeShopPersonalCenterView.getResult(parent.view).count);
        WeShopPersonalCenterView.getJoinedView(parent.view)
                .setText(WeShopPersonalCenterView.getActivity(parent.view).getResources().getString(R.string.member_joined));
        // Run directly instead of posted, so the button hides on this same thread in the same
        // pass.
        new PersonalCenterHideViewTask(parent.view).run();
        // A null detail in the reply leaves the previous detail in place.
        if (result.detail != null) {
        	WeShopPersonalCenterView.getResult(parent.view).detail = result.detail;
        }
    }
}
