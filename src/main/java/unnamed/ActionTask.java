/*
 * Fetches a form for an action in the background while a loading dialog is shown, then opens it.
 * The constructor shows the dialog. doInBackground calls ApiClient.requestForm and keeps the
 * result in a field, and onPostExecute reads that field. A successful result is either sent to a
 * new BaseActivity in an intent or bound into an ActionView added to the given container; a failed
 * or missing result shows an error. After either outcome, the dialog is dismissed.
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
import cn.zhui.client2398887.view.ActionView;

public final class ActionTask extends AsyncTask {
	private ApiResult result;
	private int mode;
	private Context context;
	private ActionItem action;
	private int shareType;
	private Intent intent;
	private String param;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		ApiResult apiResult = (ApiResult) obj;
		if (this.result != null) {
			if (this.result.status.success) {
				// Mode 0 starts the activity. Mode 1 starts it for a result with request code
				// 60234 and needs an Activity context. A negative mode embeds the form in place
				// instead.
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ApiFormShowList", this.result);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					this.intent.putExtra("ShareType", this.shareType);

					// Actions not marked to keep history open with FLAG_ACTIVITY_NO_HISTORY, so
					// that screen leaves the back stack once the user moves on.
					if (!this.action.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
				} else {
					// Inline mode needs the context to be a BaseActivity, and it uses the
					// container and layout params given to the constructor.
					ActionView actionView = new ActionView(this.context);
					actionView.setLayoutParams(layoutParams);
					actionView.bind((BaseActivity) this.context, this.action,
							this.result, 0);

					this.container.addView(actionView);
				}
			} else {
				ActionLauncher.showError((Activity) this.context, this.result.status.message,
						this.result.status);
			}
		} else {
			// A null result means the request threw, so a generic action error is shown.
			ActionLauncher.showError((Activity) this.context,
					context.getString(R.string.error_action), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(apiResult);
	}

	/**
	 * Shows the loading dialog at once, so the task must be created on the UI thread.
	 */
	public ActionTask(Context context, ActionItem action, String param,
			int shareType, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.param = param;

		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private ApiResult fetchResult() {
		try {
			// The action's own parameter string is joined directly with the extra param. An
			// exception is printed and leaves the result null.
			this.result = ApiClient.requestForm(this.context,
					this.action.zid, this.action.actionId, this.action.sourceId,
					this.action.actionParam + this.param, this.action, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return this.result;
	}
}
