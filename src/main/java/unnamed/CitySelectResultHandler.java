/*
 * Passes the result of a deeper picker level, started with request code 60234, on to this level's
 * caller. 10000 forwards the chosen path data unchanged and finishes, 10001 only finishes, and any
 * other code leaves this level open.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2398887.view.WeShopSelectCityView;

public final class CitySelectResultHandler implements ActivityResultCallback {
    private WeShopSelectCityView view;

    public CitySelectResultHandler(WeShopSelectCityView weShopSelectCityView) {
        this.view = weShopSelectCityView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
            WeShopSelectCityView.getActivity(this.view).finish();
        } else if (requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(this.view).finish();
        }
    }
}
