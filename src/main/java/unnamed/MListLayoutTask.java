/*
 * Runnable that calls the list view's static updateList for one list view, so the update can be
 * posted as a task.
 */
package unnamed;

import cn.zhui.client2398887.view.MListView;

public final class MListLayoutTask implements Runnable {
    private MListView listView;

    public MListLayoutTask(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        MListView.updateList(this.listView);
    }
}
