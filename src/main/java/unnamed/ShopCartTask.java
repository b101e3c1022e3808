/*
 * Loads the shopping cart in the background while a loading dialog shows, then presents it in a
 * way chosen by mode. Mode 0 starts a BaseActivity with the cart and the action's fields as
 * extras. Mode 1 starts it for a result with request code 60234. A negative mode adds a
 * WeShopCartView to the given container. The dialog is dismissed at the end of onPostExecute on
 * every branch.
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
import cn.zhui.client2398887.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	  
	private Context context;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private int mode;
	private Intent intent;
	private LayoutRelative container;
	private ShopCartInfo shopCart;
	private RelativeLayout.LayoutParams layoutParams;

    public ShopCartTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
    	this.context = context;
    	this.actionItem = actionItem;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	
    	// Showing the dialog here means the task must be built on the UI thread.
    	progressDialog = LoadingDialog.create(context);

    	progressDialog.show();
    }

	@Override
	protected final Object doInBackground(Object[] params) 
	{
		return loadShopCart();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		ShopCartInfo shopCartInfo = (ShopCartInfo)result;
		
		// shopCartInfo and shopCart are the same object, because loadShopCart returns the field it
		// fills.
		if(shopCartInfo != null)
		{
			if(shopCartInfo.status.success)
			{
				// A mode above 1 builds the intent but starts nothing.
				if(mode >= 0)
				{
					intent = new Intent(context,BaseActivity.class);
					intent.putExtra("ShopCartListInfo", shopCart);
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
					WeShopCartView shopCartView = new WeShopCartView(context);
					
					shopCartView.setLayoutParams(layoutParams);
			
					// The embedded cart view needs the context to be a BaseActivity.
					shopCartView.showCart((BaseActivity) context, shopCart);
					
					container.addView(shopCartView);
				}
			}
			else
			{
				ActionLauncher.showError((Activity)context, shopCartInfo.status.message, shopCartInfo.status);
			}
		}
		else
		{
			ActionLauncher.showError((Activity)context, context.getString(R.string.load_error), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(shopCartInfo);
	}
	
	private ShopCartInfo loadShopCart()
	{
		try 
		{   
			// Only the context is sent, not actionParam. An exception leaves shopCart null, which
			// onPostExecute reports as a load error.
			shopCart = ApiClient.getShopCart(context);
        } 
		catch (Exception e) 
		{
        	e.printStackTrace();
		}
		return shopCart;
	}
}
