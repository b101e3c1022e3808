package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2398887.view.ContentShowView;

/**
 * Flips NoOptimize between 0 and 1 and reloads from page 1.
 */
public final class ContentShowOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public ContentShowOptimizeToggleListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem paramMenuItem) {
	    SharedPreferences localSharedPreferences = contentShowView.context.getSharedPreferences("htmlshow", 0);
	    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
	    // Toggles: 0 becomes 1, 1 becomes 0.
	    int k = (1 + localSharedPreferences.getInt("NoOptimize", 0)) % 2;
	    localEditor.putInt("NoOptimize", k);
	    // commit() writes synchronously so the reload thread reads the new value.
	    localEditor.commit();
	    if (k == 0) {
	    	paramMenuItem.setTitle(contentShowView.context.getString(2131165330));
	    } else {
	    	paramMenuItem.setTitle(contentShowView.context.getString(2131165329));
	    }
	    // Reset before the reload so the accumulated HTML starts afresh.
	    contentShowView.CurrentPage = 1;
	    new Thread(contentShowView.loadContent).start();
	    return false;
	  }
	}
