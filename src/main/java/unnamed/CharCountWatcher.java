/*
 * Refreshes the evaluation page's remaining-characters label after every edit, counting against a
 * limit of 140; the other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopEvaluationView;

/**
 * 连续输入文本的监听器，显示剩余可输入字数
 */

public final class CharCountWatcher implements TextWatcher {
    private WeShopEvaluationView view;  // 商品评价页View

    public CharCountWatcher(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // With 25 characters, 115 replaces the # in the char_count string; past 140 the number
        // goes negative, e.g. 150 characters shows -10.
        int count = 140 - editable.length();
        WeShopEvaluationView.getCountTextView(this.view).setText(
                WeShopEvaluationView.getActivity(view).getString(R.string.char_count).replace("#", String.valueOf(count)));
    }
}
