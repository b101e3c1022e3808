/*
 * Hides the activity's controls on every touch event. Returning false leaves the event unconsumed,
 * so the touched view still handles it normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.BaseActivity;

public final class TouchHideListener implements View.OnTouchListener
{
	private BaseActivity activity;
	public TouchHideListener(BaseActivity activity) { super(); this.activity = activity; }
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		activity.hideControls();
		return false;
	}
}
