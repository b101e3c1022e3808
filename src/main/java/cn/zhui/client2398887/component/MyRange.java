/*
 * Lays out a minus button, a numeric field holding the value and a plus button. The two button
 * listeners and the text watcher each receive this view. They read its field, maximum and
 * callbacks through the static getters. getValue reads the current value back from the field's
 * text.
 */
package cn.zhui.client2398887.component;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/**
 * A number from 1 to a maximum: minus and plus buttons around the field that holds it.
 */
public class MyRange extends LinearLayout {
    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private EditText input;
    private int max;
    private OnValueChangedListener onIncrementListener;
    private OnValueChangedListener onDecrementListener;
    private OnValueChangedListener onValueChangedListener;

    /**
     * The starting value is shown as given, with no check against 1 or max.
     */
    public MyRange(Context context, int value, int max) {
        super(context);
        this.max = max;
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(new RangeDecrementListener(this));
        addView(minus);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // "" + value turns the int into text, e.g. 3 becomes "3".
        input.setText("" + value);
        input.addTextChangedListener(new RangeTextWatcher(this));
        addView(input);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new RangeIncrementListener(this));
        addView(plus);
    }

    /**
     * Empty or unparsable text gives 1, including digits too long for an int. 0 and negatives are
     * raised to 1, so "0" gives 1 and "7" gives 7. Only the lower bound is applied here, not max.
     */
    public int getValue() {
        try {
            return Math.max(1, Integer.parseInt(input.getText().toString()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public static EditText getInput(MyRange range) {
        return range.input;
    }

    public static int getMax(MyRange range) {
        return range.max;
    }

    public static OnValueChangedListener getOnIncrementListener(MyRange range) {
        return range.onIncrementListener;
    }

    public static OnValueChangedListener getOnDecrementListener(MyRange range) {
        return range.onDecrementListener;
    }

    public static OnValueChangedListener getOnValueChangedListener(MyRange range) {
        return range.onValueChangedListener;
    }
}
