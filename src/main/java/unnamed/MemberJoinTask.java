package unnamed;

import cn.zhui.client2398887.view.WeShopPersonalCenterView;

/**
 * Asks to join the home's members off the calling thread and posts the update to the view.
 */
public final class MemberJoinTask implements Runnable {

	final WeShopPersonalCenterView view;

	public MemberJoinTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	/**
	 * Call from a worker thread; the network call blocks, and only the handler touches the view.
	 */
	public final void run() {
		try {
			// The member id is read from the view's result, so that result must be loaded first.
			ImageResult result = ApiClient.joinMember(
					WeShopPersonalCenterView.getActivity(view),
					WeShopPersonalCenterView.getResult(view).member.id);

			// A failed status is dropped without any message to the user.
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(view)
						.post(new MemberJoinedTask(this, result));
			}
		} catch (Exception ex) {
			// Exceptions are only printed, so the view is left unchanged.
			ex.printStackTrace();
		}
	}
}
