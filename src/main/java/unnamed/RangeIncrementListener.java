/*
 * Plus button for a numeric range input. It raises the value by one while the value is below both
 * 99999 and the range's max, then moves the cursor to the end. Text that is not a number is reset
 * to 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.component.MyRange;

/**
 * 范围增加点击响应
 */
public final class RangeIncrementListener implements
        android.view.View.OnClickListener {
	/**
	 * 范围对象
	 */
	private MyRange range;

	/**
	 * 范围增减响应方法参数为范围对象
	 * 
	 * @param range
	 */
	public RangeIncrementListener(MyRange range) {
		this.range = range;
	}


	
	public final void onClick(View v) {
		try {
			// 99999 is the largest five-digit value, which matches the five-character cap in
			// RangeTextWatcher. For example, with max 10, 9 becomes 10 and 10 stays 10.
			if (Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999) {
				if (Integer.parseInt(MyRange.getInput(range).getText().toString()) < MyRange
						.getMax(range)) {
					MyRange.getInput(range).setText("" + (Integer.parseInt(MyRange.getInput(range).getText().toString()) + 1));
				}
			}
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());

			if (MyRange.getOnIncrementListener(range) != null) {
				// 监听器不被调用，只重新校验输入的数字
				MyRange.getOnIncrementListener(range);
				Integer.parseInt(MyRange.getInput(range).getText().toString());
			}
		} catch (NumberFormatException e) {
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
		}

	}
}
