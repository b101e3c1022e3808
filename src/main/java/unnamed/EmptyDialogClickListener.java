/*
 * Dialog button listener whose onClick does nothing, for buttons that need no action.
 */
package unnamed;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
