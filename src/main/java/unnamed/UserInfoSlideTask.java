/*
 * Slides the user-info view in steps. The background loop publishes one update per step, 10 ms
 * apart, each carrying the total distance, the signed step size and the step number. Each update
 * computes that step's signed delta and passes it to applyProgressStep.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class UserInfoSlideTask extends AsyncTask {

	private WeShopUserInfoView view;

	UserInfoSlideTask(WeShopUserInfoView view){
		this.view = view;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return this.animateProgress((Integer[])params);
	}

	// params: total distance, step size (signed), current step number
	@Override
	protected final void onProgressUpdate(Object[] objects) {
		Integer[] params = (Integer[]) objects;
		// Full steps are applied until the total would be passed, and the last step applies only
		// what is left. Example: total 25, step 10, step 3 gives remaining 25 - 30 = -5, so the
		// delta is 10 - 5 = 5; with step -10 it is -5.
		int remaining = (Math.abs(params[1]) * params[2]);
		remaining = (params[0] - remaining);
		int newProgress;
		if (params[1] < 0)
		{
		    if (remaining > 0)
		    {
		        newProgress = params[1];
		    }else
		    	{
		            newProgress = -(Math.abs(params[1]) - Math.abs(remaining));
		    	}
		}else if (remaining > 0)
		{
		    newProgress = params[1];
		}else{
		    newProgress = Math.abs(params[1]) - Math.abs(remaining);
		}
		WeShopUserInfoView.applyProgressStep(view, newProgress);
	}

    private Void animateProgress(Integer... args){
        // The step count rounds up, so the last partial step is not lost: 25 / 10 gives 2, plus 1
        // for the remainder, which makes 3 updates.
        int stepCount = (args[0] / Math.abs(args[1]));
        if (args[0] % Math.abs(args[1]) != 0)
        {
        	stepCount++;
        }
        for (int i = 0; i < stepCount; i++)
        {
            this.publishProgress(new Integer[]{args[0], args[1], i + 1});
            try {
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
        return null;
    }

	@Override
	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	
}
