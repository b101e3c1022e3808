package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2398887.view.ActionView;

/**
 * Returning false lets the platform handle every editor action as it normally would.
 */
public final class EmptyEditorActionListener implements TextView.OnEditorActionListener {
	public EmptyEditorActionListener(ActionView actionView) {
	}
	
	@Override
	public final boolean onEditorAction(TextView textview, int j,
			KeyEvent keyevent) {
		return false;
	}
}
