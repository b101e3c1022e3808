package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2398887.view.CListGridView;

/**
 * Dialog option click listener that runs the chosen action or retries loading.
 */
public final class ItemClickListener implements android.content.DialogInterface.OnClickListener {

    /**
     * The grid view this click listener will operate on.
     */
    private CListGridView gridView;

    /**
     * The status result returned from the API.
     */
    private StatusResult result;

    private Context context;

    private CharSequence[] choices;

    public ItemClickListener(CListGridView gridView, StatusResult result, Context context, CharSequence[] choice) {
        this.gridView = gridView;
        this.result = result;
        this.context = context;
        this.choices = choice;
    }

    /**
     * Invoked when the user picks one of the dialog options.
     */
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes below the action count run that action; the index just past them is the retry
        // entry unless retry is disabled.
        if (which < result.actions.size()) {

            ActionLauncher.launch(context, result.actions.get(which), null);

        } else if (which == result.actions.size() && !result.noRetry) {
            // Retry reloads on a new thread without showing the progress dialog.
            new Thread(CListGridView.getLoadTask(gridView)).start();
        }
    }
}
