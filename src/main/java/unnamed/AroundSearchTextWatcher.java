/*
 * Runs a search with an empty keyword whenever the search text becomes empty, so deleting the last
 * character searches with no keyword. Edits that leave text do nothing here, and a search with
 * text waits for an editor action.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2398887.view.WeShopAroundView;

public final class AroundSearchTextWatcher implements TextWatcher {
    private WeShopAroundView aroundView;

    public AroundSearchTextWatcher(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() <= 0) {
            WeShopAroundView.setKeyword(this.aroundView, "");
            WeShopAroundView.search(this.aroundView);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
