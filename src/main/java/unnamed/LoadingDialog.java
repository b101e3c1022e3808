package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2398887.R;

/**
 * The progress dialog that tasks show while they wait for the server.
 */
public final class LoadingDialog extends ProgressDialog {
    private LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading));
        // Back cannot close it, so the task that shows it must dismiss it.
        setCancelable(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
