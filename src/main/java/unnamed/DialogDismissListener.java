package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.BaseActivity;

/**
 * A button handler that only dismisses its dialog. The activity argument is accepted but not kept.
 */
public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(BaseActivity baseActivity)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
