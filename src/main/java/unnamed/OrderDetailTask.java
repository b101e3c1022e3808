/*
 * Fetches one order's details in the background, then either opens a BaseActivity that carries
 * them or embeds a WeShopOrderDetailPage in the given container. Mode 0 starts the activity
 * plainly, and mode 1 starts it for a result with request code 60234. The loading dialog set up in
 * the constructor is dismissed after any outcome. A failed request or an unsuccessful status is
 * reported through ActionLauncher.showError.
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
import cn.zhui.client2398887.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	  
	private Context context;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private int mode;
	private Intent intent;
	private LayoutRelative container;
	private OrderDetailInfo orderDetail;
	private RelativeLayout.LayoutParams layoutParams;

    /**
     * The loading dialog is shown as soon as the task is built, so it appears before execute()
     * runs and is dismissed only in onPostExecute. The context must be an Activity, because it is
     * cast to one on both the error and the result path.
     */
    public OrderDetailTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
    	this.context = context;
    	this.actionItem = actionItem;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	
    	progressDialog = LoadingDialog.create(context);

    	progressDialog.show();
    }

	@Override
	protected final Object doInBackground(Object[] params) 
	{
		return loadOrderDetail();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		OrderDetailInfo orderDetailInfo = (OrderDetailInfo)result;
		
		// orderDetailInfo and orderDetail are the same object, because loadOrderDetail returns the
		// field it fills.
		if(orderDetailInfo != null)
		{
			if(orderDetailInfo.status.success)
			{
				// a negative mode embeds the page into the container instead of opening an activity
				if(mode >= 0)
				{
					intent = new Intent(context,BaseActivity.class);
					// The activity receives the detail object under "OrderDetailInfo" together
					// with each of the action item's identifying fields.
					intent.putExtra("OrderDetailInfo", orderDetail);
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
						// A mode above 1 builds the intent but starts nothing.
						if(mode == 1)
						{
							((Activity) context).startActivityForResult(intent, 60234);
						}
					}
				
				}
				else
				{
					WeShopOrderDetailPage weShopOrderDetailPage = new WeShopOrderDetailPage(context);
					
					weShopOrderDetailPage.setLayoutParams(layoutParams);
			
					weShopOrderDetailPage.showOrderDetail((BaseActivity) context, orderDetail);
					
					container.addView(weShopOrderDetailPage);
				}
			}
			else
			{
				ActionLauncher.showError((BaseActivity)context, orderDetailInfo.status.message, orderDetailInfo.status);
			}
		}
		else
		{
			// A null result means the request threw, so a generic load error is shown instead of a
			// server message.
			ActionLauncher.showError((Activity)context, context.getString(R.string.load_error), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(orderDetailInfo);
	}
	
	private OrderDetailInfo loadOrderDetail()
	{
		try 
		{   
			// actionParam is passed unchanged. An exception is printed and leaves orderDetail
			// null.
			orderDetail = ApiClient.getOrderDetail(context, actionItem.actionParam);
        } 
		catch (Exception e) 
		{
        	e.printStackTrace();
		}
		return orderDetail;
	}
}
