/*
 * Loads the user's order list in the background and presents it in a way chosen by mode. The
 * constructor first picks a hint string from the order state encoded in actionParam, then shows a
 * loading dialog. Mode 0 starts a BaseActivity with the orders, the hint and the action's fields
 * as extras. Mode 1 starts it for a result with request code 60234. A negative mode adds a
 * WeShopMyOrderView to the container, passing it the same hint and actionParam. The dialog is
 * dismissed at the end of onPostExecute on every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.LayoutRelative;
import cn.zhui.client2398887.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask
{
	/**
	 * The hint stays null when actionParam is null or empty, and null is then passed on as the
	 * hint extra or to the view.
	 */
	private String hintText = null;
	private LoadingDialog progressDialog;
	  
	private Context context;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private int mode;
	private Intent intent;
	private LayoutRelative container;
	private MyOrderInfo myOrder;
	private RelativeLayout.LayoutParams layoutParams;

    public MyOrderTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
    	this.context = context;
    	this.actionItem = actionItem;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	
    	if(actionItem.actionParam != null && !actionItem.actionParam.equals(""))
    	{
    		// the last character of the action parameter is the order state
    		int orderState = Integer.parseInt(actionItem.actionParam.substring(actionItem.actionParam.length() - 1));
    		// The last character must be a digit for parseInt. For example, an actionParam ending
    		// in "4" picks the WaitFhter string, and one ending in "7" falls to the order list
    		// default.
    		switch(orderState)
        	{
        		case 3:
        			hintText = context.getResources().getString(R.string.WaitPay);
        			break;
        		case 4:
        			hintText = context.getResources().getString(R.string.WaitFhter);
        			break;
        		case 5:
        			hintText = context.getResources().getString(R.string.wait_delivery);
        			break;
        		case 6:
        			hintText = context.getResources().getString(R.string.TranSucc);
        			break;
        		case 8:
        			hintText = context.getResources().getString(R.string.OrderClosed);
        			break;
        		default:
        			hintText = context.getResources().getString(R.string.SOrderList);
        			break;
        	}
    	}
    	
    	// Showing the dialog here means the task must be built on the UI thread.
    	progressDialog = LoadingDialog.create(context);

    	progressDialog.show();
    }

	@Override
	protected final Object doInBackground(Object[] params) 
	{
		return loadMyOrder();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		MyOrderInfo myOrderInfo = (MyOrderInfo)result;
		
		// myOrderInfo and myOrder are the same object, because loadMyOrder returns the field it
		// fills.
		if(myOrderInfo != null)
		{
			if(myOrderInfo.status.success)
			{
				// A mode above 1 builds the intent but starts nothing.
				if(mode >= 0)
				{
					intent = new Intent(context,BaseActivity.class);
					intent.putExtra("Order", myOrder);
					intent.putExtra("ActionItem",actionItem);
					intent.putExtra("ZID",actionItem.zid);
					intent.putExtra("ActionID",actionItem.actionId);
					intent.putExtra("SourceID",actionItem.sourceId);
					intent.putExtra("ActionParam",actionItem.actionParam);
					intent.putExtra("InnerItem",innerItem);
					// The hint chosen in the constructor goes along under the key "hintStr".
					intent.putExtra("hintStr", hintText);
					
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
					WeShopMyOrderView myOrderView = new WeShopMyOrderView(context);
					
					myOrderView.setLayoutParams(layoutParams);
			
					// The embedded view gets the raw actionParam as well as the hint, and needs
					// the context to be a BaseActivity.
					myOrderView.showOrders((BaseActivity) context, myOrder, hintText,actionItem.actionParam);
					
					container.addView(myOrderView);
				}
			}
			else
			{
				ActionLauncher.showError((BaseActivity)context, myOrderInfo.status.message, myOrderInfo.status);
			}
		}
		else
		{
			ActionLauncher.showError((Activity)context, context.getString(R.string.load_error), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(myOrderInfo);
	}
	
	private MyOrderInfo loadMyOrder()
	{
		try 
		{   
			// The fixed arguments 20 and 1 are sent with actionParam. An exception leaves myOrder
			// null, which onPostExecute reports as a load error.
			myOrder = ApiClient.getMyOrders(context, actionItem.actionParam, 20, 1);
        } 
		catch (Exception e) 
		{
        	e.printStackTrace();
		}
		return myOrder;
	}
}
