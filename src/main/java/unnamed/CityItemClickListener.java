/*
 * Handles a tap on one row of the city picker, choosing what to do by comparing the row position
 * with the picker's current level. A row at or past that level either starts a background fetch of
 * the next level or, at level 2, returns the chosen city path to the caller with result 10000.
 * Rows 0 and 1 below the level close the picker. The shared progress dialog is shown first and is
 * closed either here or by CityLoadTask.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2398887.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    /**
     * Fixed per row when it is bound; position indexes adapter.items.
     */
    final CityListAdapter adapter;
    final int position;

    CityItemClickListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
        // CityLoadTask puts the chosen parents in front of each next list, so positions below
        // level are those parent rows and the rest are new choices.
        if (this.position >= WeShopSelectCityView.getLevel(this.adapter.view)) {
            // Below level 2 the next list is fetched on a worker thread, and CityLoadTask closes
            // the dialog when done; at level 2 the choice is final.
            if (WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
                new Thread(new CityLoadTask(this)).start();
                return;
            } else {
                // The final pick is added to the shared path, which goes back to the caller as the
                // "preCity" extra before the picker finishes.
                WeShopSelectCityView.getPreCities(this.adapter.view).add(this.adapter.items.get(this.position));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.view));
                intent.putExtras(bundle);
                WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, intent);
                WeShopSelectCityView.getActivity(this.adapter.view).finish();
            }
        } else if (this.position == 1) {
            // Finishes with no result, and CitySelectResultHandler acts only on 10000 and 10001,
            // so the previous level's picker stays open.
            WeShopSelectCityView.getActivity(this.adapter.view).finish();
        } else if (this.position == 0) {
            if (WeShopSelectCityView.getLevel(this.adapter.view) == 2) {
                // Result 10001 makes CitySelectResultHandler on the previous level finish too, so
                // tapping row 0 at level 2 closes both levels.
                WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
            }
            WeShopSelectCityView.getActivity(this.adapter.view).finish();
        }
        // Every other tap closes the dialog here.
        WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
    }
}
