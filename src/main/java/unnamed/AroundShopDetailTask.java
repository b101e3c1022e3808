/*
 * Loads the details of one shop location in the background, then either opens them in a new
 * BaseActivity or adds a detail view inline to a given container. The constructor creates and
 * shows a loading dialog. doInBackground fetches and parses the detail by location id.
 * onPostExecute picks the display from launchMode and then dismisses the dialog. If the result or
 * its shopDetail is missing, a login failure error is shown instead.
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
import cn.zhui.client2398887.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask<Void, Void, AroundShopDetailResult>
{
    private ActionItem actionItem;
    private int launchMode;
    private InnerItem innerItem;
    private Context context;
    private LoadingDialog progressDialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Stays null when there is no network or the request throws, and onPostExecute treats null as
     * a failure.
     */
    private AroundShopDetailResult result;
    private int locId;

    /**
     * The dialog is shown here, on the thread that builds the task, so it is already visible when
     * the background work starts.
     */
    public AroundShopDetailTask(Context context, ActionItem actionItem, int launchMode,
            int locationId, InnerItem innerItem, LayoutRelative container,RelativeLayout.LayoutParams layoutParams) {
        this.actionItem = actionItem;
        this.context = context;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.locId = locationId;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private Intent intent;

    @Override
    protected AroundShopDetailResult doInBackground(Void... params)
    {
        return loadShopDetail();
    }

    @Override
    protected void onPostExecute(AroundShopDetailResult shopDetailResult)
    {
        if (shopDetailResult == null || shopDetailResult.shopDetail == null)
            ActionLauncher.showError((Activity)context, context.getString(R.string.login_fail), null);
        else
        {
            // a negative launch mode shows the detail inline instead of opening a new screen
            if (launchMode >= 0)
            {
                ApiClient.logDebug("ShopDebug", "ActionHandle  shopDetail...." + actionItem.actionType);
                ApiClient.logDebug("ShopDebug", "ActionHandle  shopDetail...." + shopDetailResult);
                
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("AroundShopDetail", shopDetailResult.shopDetail);
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerItem);
                // Without keepHistory the new screen starts with FLAG_ACTIVITY_NO_HISTORY and
                // leaves no back-stack entry once the user moves away.
                if (!actionItem.keepHistory)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // Mode 0 starts the screen directly and mode 1 starts it for a result with request
                // code 60234. Any other non-negative mode builds the intent but starts nothing.
                if (launchMode == 0)
                    context.startActivity(intent);
                else if (launchMode == 1)
                    ((Activity) context).startActivityForResult(intent, 60234);
            }
            else
            {
                // The inline path uses the container and layoutParams passed to the constructor,
                // and context must be a BaseActivity here.
                WeShopAroundDetailView aroundDetailView = new WeShopAroundDetailView(context);
                aroundDetailView.setLayoutParams(layoutParams);
                aroundDetailView.setData((BaseActivity)context, shopDetailResult.shopDetail);
                container.addView(aroundDetailView);
            }
        }
        progressDialog.dismiss();
        super.onPostExecute(shopDetailResult);
    }

    private AroundShopDetailResult loadShopDetail()
    {
        try
        {
            // With no connection no request is made, and the stored result, null on a fresh task,
            // is returned.
            if (NetworkUtil.isConnected(context))
            {
                String url = AppConfig.getBaseUrl(context, "") + "/weshop/shoploc/wslocdetails." + AppConfig.extension
                        + "?locId=" + locId + AppConfig.getCommonParams(context);
                result = new AroundShopDetailResult(HttpClient.request(context, url, 0, true, false));
            }
            else
            {
                ActionLauncher.showError((Activity)context, context.getString(R.string.local_network_disable), null);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            progressDialog.dismiss();
        }
        return result;
    }

}
