package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CShakeView;

/**
 * Shows the connection problem dialog in the shake view.
 */
public final class ShakeDialogTask implements Runnable {

    /**
     * The shake view that shows the dialog.
     */
    private CShakeView shakeView;

    /**
     * Constructor for ShakeDialogTask
     * @param shakeView the shake view that shows the dialog.
     */
    public ShakeDialogTask(CShakeView shakeview) {
        this.shakeView = shakeview;
    }

    public final void run() {
        try {
            // This dialog only offers the exit button, with no retry; failures to show it are
            // logged.
            new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(R.drawable.alert).setTitle(
                    R.string.title_tip).setMessage(R.string.shake_error).setNegativeButton(
                    R.string.title_action_close, new ShakeExitClickListener(this)).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
