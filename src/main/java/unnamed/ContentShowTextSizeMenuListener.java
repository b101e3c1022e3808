/*
 * Menu handler that shows a single-choice dialog of small, medium and large text sizes. It
 * preselects the stored size and hands the choice to a text-size listener built around this
 * handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowTextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView contentShowView;

	public ContentShowTextSizeMenuListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
    // The stored value is a platform text-appearance style ID, and Small is the default when
    // nothing is saved.
    int size = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
    int checked;
    if (size == android.R.style.TextAppearance_Small) {
    	checked = 0;
    } 
    else if (size == android.R.style.TextAppearance_Medium) {
    	checked = 1;
    } else {
    	// Any stored ID other than Small or Medium preselects Large, at index 2.
    	checked = 2;
    }
    // The order of the three labels must match the indices 0, 1 and 2 chosen above; the shown
    // dialog is kept in the view's dialog field.
    contentShowView.dialog = new AlertDialog.Builder(contentShowView.context).setIcon(R.drawable.alert).setTitle(R.string.text_size_title).setSingleChoiceItems(new CharSequence[] { contentShowView.context.getString(R.string.text_size_small), contentShowView.context.getString(R.string.text_size_medium), contentShowView.context.getString(R.string.text_size_large) }, checked, new TextSizeChoiceListener(this)).show();
    return false;
  }
}
