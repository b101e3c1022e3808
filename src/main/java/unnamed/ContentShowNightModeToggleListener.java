/*
 * Menu handler that flips the stored night-mode flag, updates the item title to offer switching
 * back, and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowNightModeToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public ContentShowNightModeToggleListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
	    SharedPreferences sharedPreferences = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sharedPreferences.edit();
	    // The default is false, so the first toggle turns night mode on and the title then offers
	    // day mode.
	    boolean nightMode = sharedPreferences.getBoolean("NightMode", false);
	    editor.putBoolean("NightMode", !nightMode);
	    editor.commit();
	    // Title reflects the new state; nightMode is the value before the toggle.
	    if (!nightMode) {
	    	item.setTitle(contentShowView.context.getString(R.string.menu_day_mode));
	    } else {
	    	item.setTitle(contentShowView.context.getString(R.string.menu_night_mode));
	    }
	    // Reloading is needed because the load task reads NightMode from preferences at the start
	    // of each run; page 1 makes it rebuild the whole HTML buffer.
	    contentShowView.CurrentPage = 1;
	    new Thread(contentShowView.loadContent).start();
	    return false;
	  }
	}
