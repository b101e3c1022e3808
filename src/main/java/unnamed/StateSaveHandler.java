/*
 * Saves each bound field's current input into the bundle under the field's name. An EditText
 * stores its text and a Spinner its selected position; other views are skipped. The spinner
 * position is stored under the same key that SpinnerItemSelectedListener reads back and removes.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2398887.view.ActionView;

public final class StateSaveHandler implements SaveStateCallback {
	private ActionView actionView;

	public StateSaveHandler(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void saveState(Bundle state) {
		 for (FieldBinding binding : ActionView.getFieldBindings(actionView))
	       {
	        if (binding.view instanceof EditText)
	        {
	          state.putString(binding.field.name, ((EditText)binding.view).getText().toString());
	        }
	        else if ((binding.view instanceof Spinner))
	        {
	          state.putInt(binding.field.name, ((Spinner)binding.view).getSelectedItemPosition());
	        }
	      }
	}
}
