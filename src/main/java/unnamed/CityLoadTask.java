/*
 * Fetches the child areas of the tapped city on a worker thread. On the UI thread it then opens
 * the next picker level or shows an alert. The next level is started with request code 60234 and
 * receives the fetched list with the chosen path in front, the level plus one, and a copy of the
 * path. CitySelectResultHandler handles that level's result. This task closes the progress dialog
 * that CityItemClickListener opened, on success and on failure.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
    /**
     * The tapped row's listener; its adapter and position identify the chosen AreaItem.
     */
    private CityItemClickListener listener;

    CityLoadTask(CityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // The id of the tapped item selects which children the network call loads.
            final CityListInfo cityListResult = ApiClient.getCityList(WeShopSelectCityView.getActivity(this.listener.adapter.view), ((AreaItem) this.listener.adapter.items.get(this.listener.position)).id);
            // The dialogs and the next level are shown on the UI thread.
            WeShopSelectCityView.getActivity(this.listener.adapter.view).runOnUiThread(new Runnable() {
                public void run() {
                    show(cityListResult);
                }
            });
        } catch (Exception e) {
            // After an exception only the dialog is closed and no alert appears, so the user stays
            // on the current list.
            WeShopSelectCityView.getProgressDialog(this.listener.adapter.view).dismiss();
            e.printStackTrace();
        }
    }

    private void show(CityListInfo cityListResult) {
        Intent intent;
        Bundle bundle;
        if (!cityListResult.status.success) {
            // A failed status shows the server's message, and ErrorDialogListener handles the
            // close button.
            new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.view)).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(cityListResult.status.message).setNeutralButton(R.string.title_action_close, new ErrorDialogListener(this)).show();
        } else if (cityListResult.hasChildren) {
            // The selection is appended only while the next level's extras are built, then removed again.
            WeShopSelectCityView.getPreCities(this.listener.adapter.view).add(this.listener.adapter.items.get(this.listener.position));
            intent = new Intent(WeShopSelectCityView.getActivity(this.listener.adapter.view), BaseActivity.class);
            bundle = new Bundle();
            // With one area already in the path at level 1, this pick makes two, so the children
            // start at index 2 and the next level is 2, which matches the position >= level test
            // in CityItemClickListener.
            cityListResult.cities.addAll(0, WeShopSelectCityView.getPreCities(this.listener.adapter.view));
            bundle.putSerializable("cityListInfo", cityListResult);
            bundle.putInt("level", WeShopSelectCityView.getLevel(this.listener.adapter.view) + 1);
            // A clone is sent so that removing the pick on the next line does not change the list
            // held by the bundle.
            bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(this.listener.adapter.view).clone());
            // Removing the last entry restores this level's path, so another tap here starts again
            // from the same parents.
            WeShopSelectCityView.getPreCities(this.listener.adapter.view).remove(WeShopSelectCityView.getPreCities(this.listener.adapter.view).size() - 1);
            intent.putExtras(bundle);
            ActionItem action = new ActionItem();
            action.actionType = ActionLauncher.CITY_PICKER;
            intent.putExtra("ActionItem", action);
            WeShopSelectCityView.getActivity(this.listener.adapter.view).startActivityForResult(intent, 60234);
        } else {
            // The area has no children; ConfirmDialogListener handles the close button.
            new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.view)).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.area_no_children).setNeutralButton(R.string.title_action_close, new ConfirmDialogListener(this)).show();
        }
        // Runs after each of the three branches and closes the dialog as the alert or the next
        // screen appears.
        WeShopSelectCityView.getProgressDialog(this.listener.adapter.view).dismiss();
    }
}
