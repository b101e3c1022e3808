package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.WeShopAroundView;

/**
 * Button listener that only dismisses the dialog. The constructor ignores its argument.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2(final WeShopAroundView aroundView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
