/*
 * Fetches the shopping cart's item count in the background, then on the UI thread stores it in
 * MyApplication.cartCount and refreshes the display. With no adapter, the badge shows the count or
 * is hidden. With an adapter, only notifyDataSetChanged is called, so the grid redraws. Failures
 * are reported through ActionLauncher.showError, which needs the context to be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.MyApplication;

public final class CartCountTask extends AsyncTask 
{
	private Context context;
	private ActionGridAdapter adapter;
	private CartCountInfo cartInfo;
	private TextView badge;
	private boolean hideWhenEmpty = false;
		
    public CartCountTask(Context context, TextView view, ActionGridAdapter adapter, boolean hideWhenEmpty) 
    {
    	this.context = context;
    	this.badge = view;
    	this.adapter = adapter;
    	this.hideWhenEmpty = hideWhenEmpty;
    }
    
	@Override
	protected final Object doInBackground(Object[] params) 
	{
    	return loadCartCount();
	}

	@Override
	protected final void onPostExecute(Object result) 
	{
		CartCountInfo countInfo = (CartCountInfo)result;

		if(countInfo != null)
		{
			if(countInfo.status.success)
			{
				// cartInfo is the same object as countInfo, because loadCartCount returns the
				// field it fills.
				MyApplication.cartCount = cartInfo.count;
				
				if((badge != null) && (adapter == null))
				{
					if (cartInfo.count > 0)
					{
						// A cart with items always shows its count.
						badge.setVisibility(View.VISIBLE);
						
						badge.setText("" + cartInfo.count);
					}
					else
					{
						// A count of zero or less removes the badge from the layout.
						badge.setVisibility(View.GONE);
					}
				}
				
				if (adapter != null)
				{
					adapter.notifyDataSetChanged();
				}
			}
			else
			{
				ActionLauncher.showError((Activity)context, countInfo.status.message, countInfo.status);
			}
		}
		else
		{
			ActionLauncher.showError((Activity)context, context.getString(R.string.load_error), null);
		}
		
		super.onPostExecute(countInfo);
	}
	
    private CartCountInfo loadCartCount()
    {
    	try 
    	{
    		// The URL is the base URL, then the simple cart list endpoint with the configured
    		// extension, then "?" and the common parameters.
    		String cartCountURL = AppConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple."
    				+ AppConfig.extension +"?"
    				+ AppConfig.getCommonParams(context);
    		
    		cartInfo = new CartCountInfo(HttpClient.request(context, cartCountURL, 0, true, false));
        } 
    	catch (Exception e) 
    	{
        	e.printStackTrace();
    	}
    	return cartInfo;
    }
}
