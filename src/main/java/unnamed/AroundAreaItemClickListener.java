/*
 * Applies the tapped area in order: it stores the area on the view, closes the area popup, shows
 * the area's name on the label and runs a new search.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2398887.view.WeShopAroundView;

public final class AroundAreaItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

    public AroundAreaItemClickListener(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        WeShopAroundView.setArea(this.aroundView, WeShopAroundView.getAreas(this.aroundView).get(position));
        WeShopAroundView.getAreaPopup().dismiss();
        // The name is read back through getArea, so this step must come after setArea to show the
        // new area.
        WeShopAroundView.getAreaLabel(this.aroundView).setText(WeShopAroundView.getArea(this.aroundView).name);
        WeShopAroundView.search(this.aroundView);
    }
}
