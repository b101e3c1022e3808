/*
 * Reads a TID or toUID value from the action's query-string parameter and opens WeShopPayActivity
 * for a result with request code 60234. The pay type list and a ResultCode extra of 60235 go along
 * with it. A loading dialog is shown at construction and dismissed in onPostExecute, and the
 * context must be a BaseActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.WeShopPayActivity;

public final class PayTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	  
	private Context context;
	private ActionItem actionItem;

    public PayTask(Context context, ActionItem actionItem)
    {
    	this.context = context;
    	this.actionItem = actionItem;
    	
    	progressDialog = LoadingDialog.create(context);

    	progressDialog.show();
    }

	@Override
	protected final Object doInBackground(Object[] params) 
	{
		// Both ids stay 0 when no key matches, and 0 is what the activity then receives.
		long tid = 0;
		long toUid = 0;
		
		// the action parameter is a query string; only the first TID or toUID pair is read
		String[] strings = actionItem.actionParam.split("&");
		for(int i=0; i<strings.length; i++)
		{
			// indexOf matches the key anywhere in a pair. For example, "TID=42&x=1" gives tid 42
			// and toUid 0, because whichever key appears first ends the loop.
			if(strings[i].indexOf("TID") >= 0)
			{
				// The value is the text after the first "=" in the pair, and it must parse as a
				// long.
				tid = Long.parseLong(strings[i].split("=")[1]);
				break;
			}
			
			if(strings[i].indexOf("toUID") >= 0)
			{
				toUid = Long.parseLong(strings[i].split("=")[1]);
				break;
			}
		}
		
		Intent intent = new Intent(context, WeShopPayActivity.class);
		
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUid);
		intent.putExtra("PayTypeList", actionItem.payTypeList);
		intent.putExtra("ResultCode", 60235);
		
		((BaseActivity)context).startActivityForResult(intent, 60234);
		
		// There is no result to pass on; onPostExecute only dismisses the dialog.
		return null;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		progressDialog.dismiss();
		
		super.onPostExecute(result);
	}
}
