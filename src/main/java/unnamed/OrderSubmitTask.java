package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.component.LayoutRelative;
import cn.zhui.client2398887.view.WeShopOrderSubmitView;

/**
 * Requests the order-confirmation data for the items in the action parameter, then shows it in a
 * new BaseActivity or an embedded WeShopOrderSubmitView.
 */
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

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		return loadOrderSubmit();
	}

	protected final void onPostExecute(Object paramObject)
	{
		OrderSubmitInfo localWsOrderInfo = (OrderSubmitInfo)paramObject;
		if (localWsOrderInfo != null)
		{
			if (localWsOrderInfo.status.success)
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
					// 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY, the same flag the sibling
					// tasks set by name.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(1073741824);
					// Mode 0 is a plain start, mode 1 uses request code 60234, and other
					// non-negative modes launch nothing.
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				}
				else
				{
					WeShopOrderSubmitView localWsOrderSubmit = new WeShopOrderSubmitView(this.context);
					localWsOrderSubmit.setLayoutParams(this.layoutParams);
					localWsOrderSubmit.showOrderSubmit((BaseActivity)this.context, this.orderSubmitInfo);
					container.addView(localWsOrderSubmit);
				}
			}
			else
				ActionLauncher.showError((Activity)this.context, localWsOrderInfo.status.message, localWsOrderInfo.status);
		}
		else
			ActionLauncher.showError((Activity)this.context, this.context.getString(2131165199), null);
		// Dismissed after both the success and the error branches.
		this.progressDialog.dismiss();
		super.onPostExecute(paramObject);
	}

	/**
	 * The dialog shows immediately on construction. The context must be an Activity, and a
	 * BaseActivity for the embedded view.
	 */
	public OrderSubmitTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
	{
		this.context = paramContext;
		this.actionItem = paramActionItem;
		this.mode = paramInt;
		this.innerItem = paramInnerItem;
		this.container = paramLayoutRelative;
		this.layoutParams = paramLayoutParams;
		this.progressDialog = LoadingDialog.create(paramContext);
		this.progressDialog.show();
	}

	private OrderSubmitInfo loadOrderSubmit()
	{
		try
		{
			Context localContext = this.context;
			String paramString = this.actionItem.actionParam;
			// The action parameter is inserted verbatim as the start of the query string, with the
			// common parameters appended after it, so it must already be query-encoded and contain
			// no leading "?".
			String URL = AppConfig.getBaseUrl(localContext, "") + "/weshop/order/WsOrderConfirm." + AppConfig.extension + "?" + paramString + AppConfig.getCommonParams(localContext);
			// Any request or parse exception leaves orderSubmitInfo null, which onPostExecute
			// reports as the generic error.
			orderSubmitInfo = new OrderSubmitInfo(HttpClient.request(localContext, URL, 0, true, false));
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return this.orderSubmitInfo;
	}
}
