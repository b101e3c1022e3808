/*
 * Closes the dialog it was built with on any click of the view it is attached to.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2398887.view.WeShopOrderSubmitView;

public final class DialogCloseClickListener implements android.view.View.OnClickListener {

    private Dialog dialog;

    public DialogCloseClickListener(WeShopOrderSubmitView submitView, Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        // Each click calls dismiss on the same stored dialog.
        dialog.dismiss();
    }
}
