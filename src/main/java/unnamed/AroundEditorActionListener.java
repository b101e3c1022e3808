/*
 * Reacts to the search, done, go and next editor actions. If the keyboard is active it hides it,
 * and it restores the hint and search icon when the box is empty. It then stores the text as the
 * keyword and searches unless the keyword is empty.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAroundView;

public final class AroundEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopAroundView aroundView;

    public AroundEditorActionListener(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
            // When the keyboard is not active these display steps are skipped, but the keyword is
            // still read and searched.
            if (this.aroundView.inputManager.isActive()) {
                this.aroundView.inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
                    WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.seach_comm);
                    WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
                }

                WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
            }

            WeShopAroundView.setKeyword(this.aroundView, WeShopAroundView.getSearchInput(this.aroundView).getText().toString());

            // An empty keyword skips the search here; clearing the box searches through the text
            // watcher instead.
            if (WeShopAroundView.getKeyword(this.aroundView).equals(""))
                handled = true;
            else {
                WeShopAroundView.search(this.aroundView);
            }

            // Any of the four actions is consumed; other action ids return false and keep their
            // default handling.
            handled = true;
        }

        return handled;
    }
}
