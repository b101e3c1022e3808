/*
 * Turns a tap on the account management list into an activity launch. The position indexes the
 * four labels in ManageAccountView's adapter, so the cases must stay in the same order as that
 * array.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2398887.ChangePasswordActivity;
import cn.zhui.client2398887.ChangeUsernameActivity;
import cn.zhui.client2398887.LoginActivity;
import cn.zhui.client2398887.ManageAccountActivity;
import cn.zhui.client2398887.UserInfoActivity;

final class ManageAccountItemListener implements AdapterView.OnItemClickListener
{
	private ManageAccountView owner;
	ManageAccountItemListener(ManageAccountView owner, ManageAccountActivity activity) { this.owner = owner; }
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The target class is set by the switch, and the same intent is used for every entry.
		Intent intent = new Intent();
		switch(position)
		{
			case 0:	// 更改用户名
			{
				intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
				break;
			}
			case 1: // 更改密码
			{
				intent.setClass(this.owner.activity, ChangePasswordActivity.class);
				break;
			}
			case 2: // 注销并重新登陆
			{
				intent.setClass(this.owner.activity, LoginActivity.class);
				break;
			}
			case 3: // 查看个人信息
			{
				intent.setClass(this.owner.activity, UserInfoActivity.class);
				break;
			}
		}
		// Every screen opened from this list receives isExtends set to true.
		intent.putExtra("isExtends", true);
		this.owner.activity.startActivity(intent);
	}
}
