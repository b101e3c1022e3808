package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2398887.view.ActionView;

public final class CheckedChangeListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	private ActionView actionView;
	private ActionSubItem item;

	public CheckedChangeListener(ActionView actionView, ActionSubItem item) {
		this.actionView = actionView;
		this.item = item;
	}

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Each box carries its CatalogOption in its tag.
		CatalogOption op = (CatalogOption) buttonView.getTag();
		if (isChecked) {
			if ((ActionView.getCheckedValues(actionView) == null)
					|| (ActionView.getCheckedValues(actionView).size() <= 0)) {
				// An empty list gets a first entry for this field, with the value and a trailing
				// comma.
				ActionView.getCheckedValues(actionView).add(
						new KeyValuePair(actionView, this.item.name, op.value + ","));
			} else {
				// Values are kept as comma-ended text, so checking a then b gives "a,b,".
				for (int i = 0; i < ActionView.getCheckedValues(actionView).size(); i++)
					if (!((KeyValuePair) ActionView.getCheckedValues(actionView).get(i)).key
							.equals(this.item.name))
						continue;
					else if (((KeyValuePair) ActionView.getCheckedValues(actionView).get(i)).value
							.indexOf(op.value) >= 0)
						continue;
					else
						((KeyValuePair) ActionView.getCheckedValues(actionView).get(i)).value += (op.value + ",");
			}

		} else {
			// Unchecking removes "value," from the entry for this field, so "a,b," becomes "a,"
			// once b is removed.
			for (int i = 0; i < ActionView.getCheckedValues(actionView).size(); i++)
				if (!((KeyValuePair) ActionView.getCheckedValues(actionView).get(i)).key
						.equals(this.item.name))
					continue;
				else if (((KeyValuePair) ActionView.getCheckedValues(actionView).get(i)).value
						.indexOf(op.value) < 0)
					continue;
				else
					((KeyValuePair) ActionView.getCheckedValues(actionView).get(i)).value = ((KeyValuePair) ActionView
							.getCheckedValues(actionView).get(i)).value.replace(op.value
							+ ",", "");
		}
	}
}
