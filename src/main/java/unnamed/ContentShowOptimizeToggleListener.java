/*
 * Menu handler that flips the stored NoOptimize setting, retitles the item, and reloads the
 * content from page 1 on a new thread, so the load task sends the new value to the API.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public ContentShowOptimizeToggleListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
	    SharedPreferences sharedPreferences = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sharedPreferences.edit();
	    // The default is 0, so the first toggle stores 1, and the next one goes back to 0. The
	    // title then names the mode the next tap would switch to.
	    int noOptimize = (1 + sharedPreferences.getInt("NoOptimize", 0)) % 2;
	    editor.putInt("NoOptimize", noOptimize);
	    editor.commit();
	    if (noOptimize == 0) {
	    	item.setTitle(contentShowView.context.getString(R.string.menu_original));
	    } else {
	    	item.setTitle(contentShowView.context.getString(R.string.menu_optimize));
	    }
	    contentShowView.CurrentPage = 1;
	    new Thread(contentShowView.loadContent).start();
	    return false;
	  }
	}
