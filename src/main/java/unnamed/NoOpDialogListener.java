package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
	public NoOpDialogListener(BaseActivity activity){}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		//nothing to do
	}
}
