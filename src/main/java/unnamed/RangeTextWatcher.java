/*
 * While the user types, keeps a range input within five characters and within the range's max.
 * After each change, it reports every value that parses as a number to the range's value-changed
 * listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2398887.component.MyRange;

/**
 * 范围文本监控句柄
 */
public final class RangeTextWatcher implements TextWatcher {
	/**
	 * 范围对象
	 */
	private MyRange range;

	/**
	 * 初始化范围文本监控句柄
	 * 
	 * @param range
	 */
	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}
	
	public final void onTextChanged(CharSequence charSequence, int start, int before,
			int count) {
		
		// Longer text is cut to its first five characters, so 123456 becomes 12345.
		if (charSequence.length() > 5) {
			CharSequence trimmed = charSequence.subSequence(0, 5);
			MyRange.getInput(range).setText(trimmed);
		}

		// A value over the max is replaced by the max, so 50 with max 20 becomes 20. Setting the
		// text here runs this watcher again with the shorter value.
		if (charSequence.length() != 0
				&& Integer.parseInt(charSequence.toString()) > MyRange
						.getMax(range)) {
			MyRange.getInput(range).setText("" + MyRange.getMax(range));
		}
		MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void afterTextChanged(Editable s) {
		// Empty or unparsable text is not reported to the listener.
		try {
			if (MyRange.getOnValueChangedListener(range) != null) {
				MyRange.getOnValueChangedListener(range).onValueChanged(
						Integer.parseInt(MyRange.getInput(range).getText()
								.toString()));
			}
		} catch (NumberFormatException e) {
		}
	}
}
