/*
 * Loads the message history list by starting a new thread running HistoryLoadTask on each load
 * call.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopMessageHistroyListView;

public class HistoryLoader {
	public final WeShopMessageHistroyListView historyList;

	public HistoryLoader(WeShopMessageHistroyListView historyList) {
		this.historyList = historyList;
	}

	public void load() {
		new Thread(new HistoryLoadTask(this)).start();
	}
}
