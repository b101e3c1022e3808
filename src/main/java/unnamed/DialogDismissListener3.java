package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.WeShopCommentListView;

/**
 * Closes the dialog when its button is clicked. The constructor argument is ignored.
 */
public final class DialogDismissListener3 implements DialogInterface.OnClickListener
{
	public DialogDismissListener3(WeShopCommentListView view) 
	{

	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
