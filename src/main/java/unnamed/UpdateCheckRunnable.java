/*
 * Background update check against the Update endpoint with the common parameters, posting one of
 * three steps to the option list activity's handler. A successful status posts a dialog step with
 * a built text and the download URL. A failed status posts the failure step with the response, and
 * any exception posts the exception step.
 */
package unnamed;

import cn.zhui.client2398887.OptionListActivity;
import cn.zhui.client2398887.R;

final class UpdateCheckRunnable
    implements Runnable
{

    final UpdateOptionListener optionListener;

    UpdateCheckRunnable(UpdateOptionListener optionListener)
    {
        super();
        this.optionListener = optionListener;
    }

    public final void run()
    {
        OptionListActivity activity;
    	try
        {
            activity = optionListener.owner.activity;
            String url = AppConfig.getBaseUrl(activity, "") + "/utility/Update." + AppConfig.extension;
            url += ("?" + AppConfig.getCommonParams(activity));
            // Unlike the logout and coupon requests, the last flag passed to HttpClient.request
            // here is true.
            UpdateResponse updateResponse = new UpdateResponse(HttpClient.request(activity, url, 0, true, true));
            if(updateResponse.status.success)
            {
                // The text has three lines, each made of a label, a full-width colon and a value,
                // e.g. the second line ends in updateResponse.version.
                String content = optionListener.owner.activity.getString(R.string.v_info) + "：" + optionListener.owner.activity.getString(R.string.v_new) + "\n" + optionListener.owner.activity.getString(R.string.v_version) + "：" + updateResponse.version + "\n" + optionListener.owner.activity.getString(R.string.v_updateinfo) + "：" + updateResponse.updateInfo;
                String downLoadUrl = updateResponse.downloadUrl;
                optionListener.owner.activity.handler.post(new UpdateDialogRunnable(this,content,downLoadUrl));
            }
            else
            {
                optionListener.owner.activity.handler.post(new UpdateFailedRunnable(this, updateResponse));
            }
        }
        catch(Exception e)
        {
            optionListener.owner.activity.handler.post(new UpdateExceptionRunnable(this, e));
        }
    }
}
