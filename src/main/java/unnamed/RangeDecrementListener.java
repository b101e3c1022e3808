/*
 * Minus button for a numeric range input. It lowers the value by one only while the value is above
 * 1, then moves the cursor to the end. Text that is not a number, such as an empty field, is reset
 * to 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.component.MyRange;

/**
 * 范围减少点击响应
 */
public final class RangeDecrementListener implements
		android.view.View.OnClickListener {
	/**
	 * 范围对象
	 */
	private MyRange range;

	/**
	 * 范围减少响应方法参数为范围对象
	 * 
	 * @param range
	 */
	public RangeDecrementListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View v) {
		try {
			int count = 0;
			// For example, 5 becomes 4, while 1 stays 1.
			if ((count = Integer.parseInt(MyRange.getInput(range).getText().toString())) > 1) {
				MyRange.getInput(range).setText("" + (-1 + count));
				MyRange.getInput(range).setSelection(
						MyRange.getInput(range).getText().length());
			}

			if (MyRange.getOnDecrementListener(range) != null) {
				// 监听器不被调用，只重新校验输入的数字
				MyRange.getOnDecrementListener(range);
				Integer.parseInt(MyRange.getInput(range).getText().toString());
			}
		} catch (NumberFormatException e) {
			MyRange.getInput(range).setText("1");
			MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
		}
	}
}
