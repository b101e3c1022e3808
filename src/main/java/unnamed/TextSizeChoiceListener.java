/*
 * Handles a choice in the text size dialog by saving the matching style id and reloading the
 * content.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2398887.view.ContentShowView;

/**
 * A text size chosen (small, medium, large): it is stored and the content loads again with it.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    private ContentShowTextSizeMenuListener listener;

    TextSizeChoiceListener(ContentShowTextSizeMenuListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The argument which indexes this array, so the dialog must list exactly three sizes in
        // this order. For example, which 2 stores the Large style.
        int[] styles = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large};
        ContentShowView view = listener.contentShowView;
        // Saved under "txtSize" in the private "htmlshow" preferences. commit writes them before
        // the reload reads them.
        view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", styles[which]).commit();
        dialog.dismiss();
        // Goes back to page 1 before the reload, which runs off the UI thread.
        view.CurrentPage = 1;
        new Thread(view.loadContent).start();
    }
}
