package unnamed;

import android.content.DialogInterface;

/**
 * A button handler that only dismisses its dialog.
 */
public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
