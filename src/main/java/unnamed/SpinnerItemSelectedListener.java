/*
 * When the user picks an item in one spinner, loads the options of a dependent spinner. A
 * background thread builds a Catalog request URL from the action item, the first binding's catalog
 * id and the picked option's value, then fetches it through HttpClient. Results go back through
 * the action view's handler. A failed status or an exception shows a toast, while success refills
 * the first binding's options and spinner.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ActionView;

import java.util.ArrayList;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final ActionView actionView;
	private FieldBinding firstItem;
	private FieldBinding secondItem;

	public SpinnerItemSelectedListener(ActionView actionView,
			FieldBinding firstItem, FieldBinding secondItem) {
		this.actionView = actionView;
		this.firstItem = firstItem;
		this.secondItem = secondItem;
	}

	public final void onItemSelected(AdapterView<?> parent,View view, final int position, long id) {
		// The network request cannot run on the UI thread, so each selection gets its own thread.
		new Thread(new Runnable() {
			public void run() {
				load(position);
			}
		}).start();
	}

	private void load(int position) {
		try {
			//获取动作的字段对象
			BaseActivity baseActivity = ActionView.getActivity(actionView);
			// The request is sent from its own thread; the options are shown on the view's.
			int zid = ActionView.getActionItem(actionView).zid;
			int actionId = ActionView.getActionItem(actionView).actionId;
			String catalogId = this.firstItem.field.catalogId;
			String cataValue = this.secondItem.options.get(position).value;
			String sourceId = ActionView.getActionItem(actionView).sourceId;
			String actionParam = ActionView.getActionItem(actionView).actionParam;

			// The URL ends up as base/action/Catalog.ext?ActionID=..&ZID=..&CataLogID=.. followed
			// by the common params. SourceID and CataValue are added only when not null, and
			// actionParam is appended as is.
			StringBuilder url = new StringBuilder(150);
			url.append(AppConfig.getBaseUrl(baseActivity,ActionView.getActionItem(actionView).host));//获取URL
			url.append("/action/Catalog.");//添加执行类型:Catalog
			url.append(AppConfig.extension);//添加格式
			url.append("?ActionID=");//添加参数
			url.append(actionId);
			url.append("&ZID=");
			url.append(zid);
			url.append("&CataLogID=");
			url.append(catalogId);
			url.append(AppConfig.getCommonParams(baseActivity));

			if (sourceId != null) {
				url.append("&SourceID=");
				url.append(sourceId);
			}

			if (cataValue != null) {
				url.append("&CataValue=");
				url.append(cataValue);
			}

			if (actionParam != null) {
				url.append(actionParam);
			}

			// The action's cacheTime is passed through, and a value of 0 or more also turns
			// caching on.
			final CatalogResponse response = new CatalogResponse(HttpClient.request(baseActivity, url.toString(),ActionView.getActionItem(actionView).cacheTime,ActionView.getActionItem(actionView).cacheTime >= 0, false));

			if (!response.status.success) {
				actionView.handler.post(new ToastMessageRunnable(this, response.status.message));
			} else actionView.handler.post(new Runnable() { public void run() {
				if (!(firstItem.view instanceof Spinner))
					return;
				Spinner firstSpinner = (Spinner) firstItem.view;
				ArrayList options = firstItem.options;
				// The shared options list is refilled in place, so its entry i matches spinner row
				// i when a position is looked up later.
				options.clear();
				ArrayList titles = new ArrayList();
				for (int j = 0; j < response.options.size(); j++) {
					options.add(response.options.get(j));
					titles.add(response.options.get(j).text);
				}
				ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(actionView), R.layout.spinner, titles.toArray(new String[0]));
				adapter.setDropDownViewResource(R.layout.spinner);
				firstSpinner.setAdapter(adapter);
				// A saved choice of this field is applied once its options are there.
				Bundle saved = ActionView.getActivity(actionView).savedState;
				// A position saved in the activity's state is applied once, then removed so later
				// refills keep the user's choice.
				if (saved != null && saved.containsKey(firstItem.field.name)) {
					firstSpinner.setSelection(saved.getInt(firstItem.field.name));
					saved.remove(firstItem.field.name);
				}
			}});
		} catch (Exception e) {
			// Any failure while building or sending the request is shown as a toast on the UI
			// thread.
			actionView.handler.post(new ToastErrorRunnable(this, e));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
