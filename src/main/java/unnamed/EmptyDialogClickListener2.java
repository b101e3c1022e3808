package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

/**
 * Dialog button listener that does nothing, so the dialog only closes; the view argument is not
 * used.
 */
public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener
{
    public EmptyDialogClickListener2(WeShopReceiverAddressAddView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
