/*
 * Handles the positive button of the leave-app dialog opened by HtmlModeLoader.CloseClickListener.
 * It sets the HTML-mode activity's result to OK, asks the application to exit, and then ends the
 * process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2398887.MyApplication;

import unnamed.HtmlModeLoader.CloseClickListener;

final class CloseConfirmListener implements DialogInterface.OnClickListener
{
	private CloseClickListener owner;
	CloseConfirmListener(CloseClickListener owner) { this.owner = owner; }
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.owner.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		// System.exit(0) stops the whole VM once exitApp returns.
		System.exit(0);
	}
}
