/*
 * Requests the order confirmation data in the background, then either opens a BaseActivity that
 * carries it or embeds a WeShopOrderSubmitView in the given container. Mode 0 starts the activity,
 * mode 1 starts it for a result with request code 60234, and a negative mode embeds the view. A
 * loading dialog shown by the constructor is dismissed at the end of onPostExecute. Errors go
 * through ActionLauncher.showError, which needs the context to be an Activity.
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
import cn.zhui.client2398887.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask
{
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private LayoutRelative container;
	private OrderSubmitInfo orderSubmitInfo;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private InnerItem innerItem;

	protected final Object doInBackground(Object[] params)
	{
		return loadOrderSubmit();
	}

	protected final void onPostExecute(Object result)
	{
		OrderSubmitInfo wsOrderInfo = (OrderSubmitInfo)result;
		// wsOrderInfo is the same object as the orderSubmitInfo field, because loadOrderSubmit
		// returns that field.
		if (wsOrderInfo != null)
		{
			if (wsOrderInfo.status.success)
			{
				if (this.mode >= 0)
				{
					this.intent =  new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("WsOrderInfo", this.orderSubmitInfo);
					this.intent.putExtra("ActionItem", this.actionItem);
				    this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// NO_HISTORY keeps the opened activity off the back stack once the user leaves
					// it.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// A mode above 1 builds the intent but starts nothing.
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				}
				else
				{
					WeShopOrderSubmitView wsOrderSubmit = new WeShopOrderSubmitView(this.context);
					wsOrderSubmit.setLayoutParams(this.layoutParams);
					wsOrderSubmit.showOrderSubmit((BaseActivity)this.context, this.orderSubmitInfo);
					container.addView(wsOrderSubmit);
				}
			}
			else
				ActionLauncher.showError((Activity)this.context, wsOrderInfo.status.message, wsOrderInfo.status);
		}
		else
			ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.load_error), null);
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * Showing the dialog at construction means the task must be built on the UI thread, before
	 * execute.
	 */
	public OrderSubmitTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private OrderSubmitInfo loadOrderSubmit()
	{
		try
		{
			// actionParam goes straight after "?", and the common parameters are joined directly
			// after it, so any separator between the two must come from one of the strings.
			String url = AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm." + AppConfig.extension + "?" + this.actionItem.actionParam + AppConfig.getCommonParams(context);
			orderSubmitInfo = new OrderSubmitInfo(HttpClient.request(context, url, 0, true, false));
		}
		catch (Exception e)
		{
			// The exception is swallowed, so orderSubmitInfo stays null and onPostExecute shows
			// the generic load error.
			e.printStackTrace();
		}
		return this.orderSubmitInfo;
	}
}
