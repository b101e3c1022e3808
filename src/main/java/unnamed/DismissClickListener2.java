package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.WeShopEvaluationView;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    /**
     * The view argument is not used.
     */
    public DismissClickListener2(WeShopEvaluationView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses the dialog.
        dialog.dismiss();
    }
}
