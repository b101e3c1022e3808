/*
 * Fetches friend updates on a background thread while a loading dialog is shown, then opens a new
 * screen with them or embeds a WeShopFriendDynamicView in the given container. The constructor
 * shows the dialog at once, doInBackground stores the fetched data in the result field, and
 * onPostExecute reads that field rather than its argument. A failed status or a null result shows
 * an error through ActionLauncher instead, and the dialog is dismissed at the end of onPostExecute
 * on every path. The context must be an Activity for errors and for-result launches, and a
 * BaseActivity for embedding.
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
import cn.zhui.client2398887.view.WeShopFriendDynamicView;

/**
 * 获取好友动态数据的AsyncTask
 */
public final class FriendDynamicLoadTask extends AsyncTask {
    private Context context;  // Activity Context
    private ActionItem action;  // Action数据
    private int type;  // 展现类型，小于0为内嵌，0为新的Activity，1为ForResult启动
    private InnerItem innerItem;  // 内推数据
    private FriendDynamicInfo result;  // 结果集
    private Intent intent;  // 启动动态详情Activity用的Intent

    private LoadingDialog dialog;  // 加载的动画
    private LayoutRelative container;  // 父容器
    private RelativeLayout.LayoutParams params;  // 父容器的LayoutParams

    /**
     * 执行查询
     * {@inheritDoc}
     *
     * @see android.os.AsyncTask#doInBackground(Object...)
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        return fetchFriendDynamic();
    }

    /**
     * 获取结果，并展示好友动态
     * {@inheritDoc}
     *
     * @see android.os.AsyncTask#onPostExecute(Object)
     */
    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (this.result != null) {
            if (this.result.status.success) {
                // A negative type skips the Intent and embeds the view into the container instead.
                if (this.type >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("FriendDynamicList", this.result);
                    this.intent.putExtra("ActionItem", this.action);
                    this.intent.putExtra("ZID", this.action.zid);
                    this.intent.putExtra("ActionID", this.action.actionId);
                    this.intent.putExtra("SourceID", this.action.sourceId);
                    this.intent.putExtra("ActionParam", this.action.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory the launched screen is not kept in the back stack once
                    // the user leaves it.
                    if (!this.action.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Type 0 starts normally and type 1 waits for a result under request code
                    // 60234; any other non-negative type builds the Intent without starting it.
                    if (this.type == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.type == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // The new view takes the caller's layout params and the fetched data, which
                    // needs the context to be a BaseActivity.
                    WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(this.context);
                    friendDynamicView.setLayoutParams(this.params);
                    friendDynamicView.setData((BaseActivity) this.context, this.result);
                    this.container.addView(friendDynamicView);
                }
            } else {
                ActionLauncher.showError((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            // A null result means the fetch threw or returned nothing, so a generic failure label
            // is shown with no status.
            ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.sio_fail_label), null);
        }
        dialog.dismiss();
    }

    /**
     * 构造函数
     *
     * @param context   Activity Context
     * @param action    Action数据
     * @param type      展现类型，小于0为内嵌，0为新的Activity，1为ForResult启动
     * @param innerItem 内推数据
     * @param container 父容器
     * @param params    父容器的LayoutParams
     */
    public FriendDynamicLoadTask(Context context, ActionItem action, int type, InnerItem innerItem,
                                 LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.action = action;
        this.type = type;
        this.innerItem = innerItem;
        this.container = container;
        this.params = params;
        // The dialog is created and shown here, on the thread that builds the task, before execute
        // is called.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    /**
     * 执行查询
     *
     * @return 返回查询结果FriendDynamicInfo
     */
    private FriendDynamicInfo fetchFriendDynamic() {
        try {
            // Calls ApiClient.getFriendDynamics with the arguments 1 and 20; on an exception the
            // stack trace is printed, the dialog dismissed, and the result field left as it was,
            // which is null for a fresh task.
            result = ApiClient.getFriendDynamics(this.context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
        return this.result;
    }
}
