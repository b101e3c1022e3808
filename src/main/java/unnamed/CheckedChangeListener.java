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
		CatalogOption option = (CatalogOption) buttonView.getTag();
		// Values are kept as comma-ended text, so checking a then b gives "a,b,"; they are matched
		// whole, between commas, so "1" is not found in "12,".
		KeyValuePair entry = null;
		for (int i = 0; i < ActionView.getCheckedValues(actionView).size(); i++)
			if (ActionView.getCheckedValues(actionView).get(i).key.equals(this.item.name))
				entry = ActionView.getCheckedValues(actionView).get(i);
		if (isChecked) {
			if (entry == null) {
				// A field without an entry gets one, with the value and a trailing comma.
				ActionView.getCheckedValues(actionView).add(
						new KeyValuePair(actionView, this.item.name, option.value + ","));
			} else if (("," + entry.value).indexOf("," + option.value + ",") < 0) {
				entry.value += (option.value + ",");
			}
		} else if (entry != null) {
			// Unchecking removes "value," from the entry for this field, so "a,b," becomes "a,"
			// once b is removed.
			entry.value = ("," + entry.value).replace("," + option.value + ",", ",").substring(1);
		}
	}
}
