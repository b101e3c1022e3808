/*
 * Splits a duration into steps on a worker thread and reports each step to the activity's progress
 * display. The activity is marked busy before the task starts and not busy when it ends. The input
 * is {duration, step}, and a negative step makes the reported amounts negative.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2398887.BaseActivity;

public final class ProgressTask extends AsyncTask<Integer, Integer, Void>
{
	private BaseActivity activity;
	public ProgressTask(BaseActivity activity) { super(); this.activity = activity; }
	@Override
	protected final Void doInBackground(Integer... input)
	{
		// This computes the ceiling of duration divided by the absolute step. A step of 0 makes
		// the division fail.
		int count = input[0] / Math.abs(input[1]);
		if ((input[0] % Math.abs(input[1])) != 0)
			count++;
		//e.g. step==20, duration==35, 35/20 == 1; 35%20 == 15; 15 != 0; 2 updates
		//duration==30, step==10; 30/10 == 3; 30%10 == 0; 0 == 0, 3 updates
        for (int i = 0; i < count; i++)
        	publishProgress(input[0], input[1], i + 1);
        return null;
	}
	
	@Override
	protected final void onPostExecute(Void input)
	{
		// This runs on the UI thread after every progress update has been delivered, so busy is
		// cleared last.
		BaseActivity.setBusy(this.activity, false);
		super.onPostExecute(input);
	}
	
	@Override
	protected final void onProgressUpdate(Integer... input)
	{
		// the last update only covers what is left of the duration
		int remaining = input[0] - (Math.abs(input[1]) * input[2]);
		// Trace for duration 35 and step 20: update 1 has remaining 15, so progress is 20. Update
		// 2 has remaining -5, so progress is 20 - 5 = 15. With step -20 the reports are -20 and
		// -15. When the steps divide evenly, the last remaining is 0, so a full step is reported.
		int progress;
		if (input[1] < 0)
			progress = remaining > 0 ? input[1] : -(Math.abs(input[1]) - Math.abs(remaining));
		else
			progress = remaining > 0 ? input[1] : Math.abs(input[1]) - Math.abs(remaining);
		BaseActivity.updateProgress(this.activity, progress);
	}
	
	@Override
	protected final void onPreExecute()
	{
		BaseActivity.setBusy(this.activity, true);
		// onPreExecute runs on the calling UI thread, so this raises that thread's priority, not
		// the worker's.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
