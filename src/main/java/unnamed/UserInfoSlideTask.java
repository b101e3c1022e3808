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
		// Remaining distance is total minus the steps already taken times the step size.
		int progress_length = (Math.abs((params[1]).intValue()) * (params[2]).intValue());
		progress_length = (((params[0]).intValue()) - progress_length);
		int newProgress;
		// A full step is applied while distance remains; the last step is trimmed to the
		// remainder, keeping the step's sign. Example: total 25, step -10, step 3 gives -5.
		if ((params[1]).intValue() < 0)
		{
		    if (progress_length > 0)
		    {
		        newProgress = (params[1]).intValue();
		    }else
		    	{
		            newProgress = -(Math.abs((params[1]).intValue()) - Math.abs(progress_length));
		    	}
		}else if (progress_length > 0)
		{
		    newProgress = (params[1]).intValue();
		}else{
		    newProgress = Math.abs((params[1]).intValue()) - Math.abs(progress_length);
		}
		WeShopUserInfoView.applyProgressStep(view, newProgress);
	}

    private Void animateProgress(Integer... args){
        // Step count rounds up, so 25 with step 10 gives 3 steps. A step size of zero throws.
        int time_length = ((args[0]).intValue() / Math.abs((args[1]).intValue()));
        if ((args[0]).intValue() % Math.abs((args[1]).intValue()) != 0)
        {
        	time_length++;
        }
        for (int i = 0; i < time_length; i++)
        {
            this.publishProgress(new Integer[]{args[0], args[1], i + 1});
            try {
				// Steps are published every 10 ms; an interrupt only skips the pause.
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
        return null;
    }

	@Override
	protected final void onPreExecute() {
		// Raises the thread's priority before the task begins so the steps animate smoothly.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	
}
