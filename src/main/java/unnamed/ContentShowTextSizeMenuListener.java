package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import cn.zhui.client2398887.view.ContentShowView;

/**
 * Offers small, medium or large text with the saved size preselected.
 */
public final class ContentShowTextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView contentShowView;

	public ContentShowTextSizeMenuListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
    // The saved value is a style resource id, Small by default.
    int k = contentShowView.context.getSharedPreferences("htmlshow", 0).getInt("txtSize", android.R.style.TextAppearance_Small);
    int m;
    if (k == android.R.style.TextAppearance_Small) {
    	m = 0;
    } 
    else if (k == android.R.style.TextAppearance_Medium) {
    	m = 1;
    } else {
    	// Any unrecognised stored value maps to the third choice.
    	m = 2;
    }
    // The dialog is stored on the view, presumably for dismissal by the choice listener.
    contentShowView.dialog = new AlertDialog.Builder(contentShowView.context).setIcon(2130837672).setTitle(2131165318).setSingleChoiceItems(new CharSequence[] { contentShowView.context.getString(2131165208), contentShowView.context.getString(2131165209), contentShowView.context.getString(2131165210) }, m, new TextSizeChoiceListener(this)).show();
    return false;
  }
}
