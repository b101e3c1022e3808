/*
 * Menu handler that flips the stored show-images setting, relabels the item to offer the opposite
 * action, and reloads the content from page 1 on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowImageToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public ContentShowImageToggleListener(ContentShowView contentShowView) {
		this.contentShowView = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
    SharedPreferences sharedPreferences = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // Adding 1 modulo 2 toggles between 0 and 1: a stored 1 (the default) becomes 0, and a stored
    // 0 becomes 1.
    int showImages = (1 + sharedPreferences.getInt("ShowImg", 1)) % 2;
    editor.putInt("ShowImg", showImages);
    editor.commit();
    if (showImages == 0) {
    	item.setTitle(contentShowView.context.getString(R.string.menu_show_images));
    } else {
    	item.setTitle(contentShowView.context.getString(R.string.menu_hide_images));
    }
    // Resetting to page 1 makes the load task start a fresh HTML buffer.
    contentShowView.CurrentPage = 1;
    new Thread(contentShowView.loadContent).start();
    return false;
  }
}
