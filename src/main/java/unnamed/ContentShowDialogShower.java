/*
 * Runnable that creates and shows a prepared alert dialog when run, so callers can post the
 * showing as a task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowDialogShower implements Runnable {
  private AlertDialog.Builder dialogBuilder;

  public ContentShowDialogShower(ContentShowView contentShowView, AlertDialog.Builder dialogBuilder) {
    this.dialogBuilder = dialogBuilder;
  }

  @Override
  public final void run() {
    dialogBuilder.create().show();
  }
}
