/*
 * Seeks the media player when the user drags the seek bar, mapping the bar's progress
 * proportionally onto the track's duration. Changes made in code arrive with fromUser false and
 * are ignored, so programmatic progress updates do not trigger seeks.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2398887.MediaPlayerActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;
	public SeekBarListener(MediaPlayerActivity activity) { super(); this.activity = activity; }
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
		//nothing to do
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
		//nothing to do
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		if (fromUser)
		{
			// For example, progress 50 of max 100 on a 240000 ms track seeks to 120000 ms.
			// Multiplying by 1.0 forces floating-point division, so the ratio is not truncated to
			// 0.
			MediaPlayerActivity.getMediaPlayer(activity).seekTo((int)(((progress * 1.0) / seekBar.getMax()) * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
}
