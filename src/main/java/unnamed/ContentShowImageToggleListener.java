package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2398887.view.ContentShowView;

/**
 * Flips ShowImg between 0 and 1 (default 1) and reloads.
 */
public final class ContentShowImageToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public ContentShowImageToggleListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem paramMenuItem) {
    SharedPreferences localSharedPreferences = contentShowView.context.getSharedPreferences("htmlshow", 0);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    // Default 1 means the first tap yields 0.
    int k = (1 + localSharedPreferences.getInt("ShowImg", 1)) % 2;
    localEditor.putInt("ShowImg", k);
    // Committed before the reload starts so the new value is seen.
    localEditor.commit();
    if (k == 0) {
    	paramMenuItem.setTitle(contentShowView.context.getString(2131165331));
    } else {
    	paramMenuItem.setTitle(contentShowView.context.getString(2131165332));
    }
    // Restarts from page 1 so the HTML is rebuilt.
    contentShowView.CurrentPage = 1;
    new Thread(contentShowView.loadContent).start();
    return false;
  }
}
