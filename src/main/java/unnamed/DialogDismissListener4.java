package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.WeShopOrderSubmitView;

/**
 * Dialog button listener that only dismisses the dialog; the view argument is not kept.
 */
public final class DialogDismissListener4 implements android.content.DialogInterface.OnClickListener {

    public DialogDismissListener4(WeShopOrderSubmitView weshoporder1) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
