/*
 * Sends the evaluation text and picture ids to the server on a worker thread and posts the outcome
 * to the page's UI handler, since dialogs, toasts and finish must run on the UI thread. With
 * directSubmit the comment goes through ApiClient.submitComment; otherwise an order-finish URL is
 * built and requested, and its StatusInfo decides the outcome. Any exception on either path is
 * shown through SubmitExceptionRunnable.
 */
package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * 商品评论提交执行类
 */

final class SubmitRunnable implements Runnable {
    private String picIds;
    final SubmitClickListener host;

    SubmitRunnable(SubmitClickListener host, String picIds) {
        this.host = host;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String description = WeShopEvaluationView.getEditText(this.host.view).getText().toString();
            // Text without pictures, or with neither, is sent as typed; only empty text with
            // pictures gets the pictures-only placeholder.
            if (description.equals("") && !this.picIds.equals("")) {
                description = WeShopEvaluationView.getActivity(host.view).getString(R.string.evaluation_pictures_only);
            }
            if (host.action.directSubmit){
                CommentSubmitResult result = ApiClient.submitComment(WeShopEvaluationView.getActivity(host.view),
                        0L, description, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(host.view));
                if (!result.status.success) {
                    WeShopEvaluationView.getUiHandler(host.view).post(new SubmitRejectedRunnable(this, result));
                } else {
                    WeShopEvaluationView.getUiHandler(host.view).post(new SubmitSuccessRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(host.view);
                String orderParams = WeShopEvaluationView.getOrderParams(host.view);
                StringBuilder builder = new StringBuilder();
                // Text and ids are URL-encoded while the order parameters go in as given; e.g.
                // order params a=1, text ok and ids 11,12, give WsOrderFinish plus the extension,
                // then ?a=1&msg=ok&PicIds=11%2C12%2C, then the common parameters.
                builder.append(AppConfig.getBaseUrl(activity, ""))
                    .append("/weshop/order/WsOrderFinish.").append(AppConfig.extension)
                    .append("?").append(orderParams).append("&").append("msg=").append(URLEncoder.encode(description))
                    .append("&").append("PicIds=").append(URLEncoder.encode(picIds))
                    .append(AppConfig.getCommonParams(activity));
                String url = builder.toString();
                StatusResult statusResult = new StatusResult(
                        HttpClient.request(activity, url, 0, true, false).getJsonObject("StatusInfo"));
                if(!statusResult.success) {
                    WeShopEvaluationView.getUiHandler(host.view).post(new SubmitErrorMessageRunnable(this, statusResult));
                } else {
                    WeShopEvaluationView.getUiHandler(host.view).post(new SubmitFinishRunnable(this));
                }
            }
        } catch (Exception e) {
            WeShopEvaluationView.getUiHandler(host.view).post(new SubmitExceptionRunnable(this, e));
        }
    }
}
