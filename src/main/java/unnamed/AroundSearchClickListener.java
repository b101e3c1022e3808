/*
 * Readies the search box for typing by showing the cursor and removing the hint and search icon.
 * This undoes what the editor-action and scroll listeners set when the box is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopAroundView;

public final class AroundSearchClickListener implements View.OnClickListener {
    private WeShopAroundView aroundView;

    public AroundSearchClickListener(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onClick(View v) {
        WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(true);
        WeShopAroundView.getSearchInput(this.aroundView).setHint(null);
        WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.GONE);
    }
}
