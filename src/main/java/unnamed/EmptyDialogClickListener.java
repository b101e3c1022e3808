package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.WeShopLoginView;

/**
 * Dialog listener whose only effect when clicked is the dialog's own default dismissal.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
  public EmptyDialogClickListener(WeShopLoginView loginView) {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
