/*
 * Gives the content view its new menu and reloads it. The flag passed to reloadMenu says whether
 * the view's OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2398887.view.ContentShowView;

public class MenuUpdater
{
	public final ContentShowView view;
	public MenuUpdater(ContentShowView view)
	{
		this.view = view;
	}
	
	public void updateMenu(Menu menu)
	{
		view.mMenu = menu;
		// equals is called on OrgURL, so OrgURL must be non-null at this point.
		view.reloadMenu(!view.OrgURL.equals(""));
	}
}
