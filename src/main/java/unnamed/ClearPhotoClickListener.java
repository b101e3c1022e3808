/*
 * Removes the chosen photo by setting the view's photo URI to null, emptying the preview image and
 * hiding the photo holder's action button.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.ActionView;

public final class ClearPhotoClickListener implements
		android.view.View.OnClickListener {
	private ActionView actionView;

	public ClearPhotoClickListener(ActionView actionView) {
		this.actionView = actionView;
	}
	
	public final void onClick(View v) {
		ActionView.setPhotoUri(actionView, null);
		ActionView.getPhotoHolder(actionView).image.setImageBitmap(null);
		ActionView.getPhotoHolder(actionView).actionButton.setVisibility(View.GONE);
	}
}
