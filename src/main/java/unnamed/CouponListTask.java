/*
 * Loads a coupon list in the background while a loading dialog shows, then presents it in a way
 * chosen by mode. Mode 0 starts a BaseActivity that carries the list and the action's fields as
 * extras. Mode 1 starts that activity for a result with request code 60234. A negative mode builds
 * an MListView and adds it to the given container. onPostExecute dismisses the dialog after every
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.component.LayoutRelative;
import cn.zhui.client2398887.view.MListView;

public final class CouponListTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	  
	private Context context;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private int mode;
	private Intent intent;
	private LayoutRelative container;
	private CouponListInfo couponList;
	private RelativeLayout.LayoutParams layoutParams;

    public CouponListTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
    	this.context = context;
    	this.actionItem = actionItem;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	
    	// The dialog is shown from the constructor, so the task must be built on the UI thread,
    	// before execute.
    	progressDialog = LoadingDialog.create(context);

    	progressDialog.show();
    }

	@Override
	protected final Object doInBackground(Object[] params) 
	{
		return loadCoupons();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		CouponListInfo couponListInfo = (CouponListInfo)result;
		
		// couponList is the field filled by loadCoupons, so it is the same object as the result.
		if(couponList != null)
		{
			if(couponList.status.success)
			{
				// A mode above 1 builds the intent but starts nothing.
				if(mode >= 0)
				{
					intent = new Intent(context,BaseActivity.class);
					intent.putExtra("useCouponList", couponList);
					intent.putExtra("ActionItem",actionItem);
					intent.putExtra("ZID",actionItem.zid);
					intent.putExtra("ActionID",actionItem.actionId);
					intent.putExtra("SourceID",actionItem.sourceId);
					intent.putExtra("ActionParam",actionItem.actionParam);
					intent.putExtra("InnerItem",innerItem);
					
					// NO_HISTORY keeps the opened activity off the back stack once the user leaves
					// it.
					if(!actionItem.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					if(mode == 0)
					{
						context.startActivity(intent);
					}
					else
					{
						if(mode == 1)
						{
							((Activity) context).startActivityForResult(intent, 60234);
						}
					}
				
				}
				else
				{
					MListView listView = new MListView(context);
					
					listView.setLayoutParams(layoutParams);
			
					// Embedding needs the context to be a BaseActivity, because showCouponList is
					// given the cast context.
					listView.showCouponList((BaseActivity) context, actionItem, couponList);
					
					container.addView(listView);
				}
			}
			else
			{
				ActionLauncher.showError((Activity)context, couponList.status.message, couponList.status);
			}
		}
		else
		{
			ActionLauncher.showError((Activity)context, context.getString(R.string.load_error), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(couponListInfo);
	}
	
	private CouponListInfo loadCoupons()
	{
		try 
		{   
			// One request is made, with actionParam as the source and the fixed arguments 1 and
			// 20. An exception leaves couponList null, which onPostExecute reports as a load
			// error.
			couponList = ApiClient.loadListPage(context, actionItem.actionParam, 1, 20);
        } 
		catch (Exception e) 
		{
        	e.printStackTrace();
			progressDialog.dismiss();
		}
		return couponList;
	}
}
