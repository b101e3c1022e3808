/*
 * Returns false for every editor action, so the text view's default handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EmptyEditorActionListener implements TextView.OnEditorActionListener {
	
	@Override
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		return false;
	}
}
