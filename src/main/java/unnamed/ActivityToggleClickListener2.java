package unnamed;

import android.view.View;

import cn.zhui.client2398887.BaseActivity;

public final class ActivityToggleClickListener2 implements View.OnClickListener
{
	private BaseActivity activity;
	private int actionId;
	public ActivityToggleClickListener2(BaseActivity activity, int actionId) { super(); this.activity = activity; this.actionId = actionId; }
	@Override
	public final void onClick(View v)
	{
		activity.toggleAction(actionId, true);
	}
}
