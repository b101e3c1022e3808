package unnamed;

import cn.zhui.client2398887.view.WeShopPersonalCenterView;

/**
 * Loads personal-center data off the calling thread and posts the update to the view.
 */
public final class PersonalCenterLoadTask implements Runnable {

	final WeShopPersonalCenterView view;

	public PersonalCenterLoadTask(WeShopPersonalCenterView weshoppersonalcenter) {
		view = weshoppersonalcenter;
	}

	public final void run() {
		try {
			ImageResult imageResult = ApiClient.loadPersonalCenter(
					WeShopPersonalCenterView.getActivity(view),
					WeShopPersonalCenterView.getResult(view).member.id);

			// A failed status is dropped without any message to the user.
			if (imageResult.status.success) {
				WeShopPersonalCenterView.getHandler(view)
						.post(new PersonalCenterUpdateTask(this, imageResult));
			}
		} catch (Exception ex) {
			// Exceptions are only printed, so the view is left unchanged.
			ex.printStackTrace();
		}
	}
}
