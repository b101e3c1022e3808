package unnamed;

import android.app.AlertDialog;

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
     * @param shakeview the shake view that shows the dialog.
     */
    public ShakeDialogTask(CShakeView shakeview) {
        this.shakeView = shakeview;
    }

    public final void run() {
        try {
            // This dialog only offers the exit button, with no retry; failures to show it are
            // logged.
            new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(2130837672).setTitle(
                    2131165224).setMessage(2131165407).setNegativeButton(
                    2131165225, new ShakeExitClickListener(this)).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
