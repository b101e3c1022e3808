/*
 * Closes the media player activity whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.MediaPlayerActivity;

public final class FinishClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;
	public FinishClickListener(MediaPlayerActivity activity) { super(); this.activity = activity; }
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
