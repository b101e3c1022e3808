/*
 * Starts the shaker that CShakeView provides for the given view. The view is kept in a public
 * final field.
 */
package unnamed;

import cn.zhui.client2398887.view.CShakeView;

public class ShakeViewStarter
{
	public final CShakeView view;
	public ShakeViewStarter(CShakeView view) { this.view = view; }
	public void start()
	{
		CShakeView.getShaker(view).start();
	}
}
