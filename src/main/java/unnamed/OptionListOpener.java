/*
 * On click, opens OptionListActivity from the user-info view's activity, flagged as extended and
 * as coming from user info, and expects a result under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.OptionListActivity;
import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class OptionListOpener implements View.OnClickListener {

	private WeShopUserInfoView view;

	public OptionListOpener(WeShopUserInfoView weShopUserInfoView) {
		view = weShopUserInfoView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(view),
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// HideAccount becomes true for "1" and false for "0"; any other value leaves the extra
		// unset.
		if (WeShopUserInfoView.getHideAccount(view).equals("1")) {
			intent.putExtra("HideAccount", true);
		} else if (WeShopUserInfoView.getHideAccount(view).equals("0")) {
			intent.putExtra("HideAccount", false);
		}
		WeShopUserInfoView.getActivity(view).startActivityForResult(intent, 60234);
	}

}
