package unnamed;

import cn.zhui.client2398887.view.MListView;

/**
 * Identical in behaviour to MListLayoutTask.
 */
public final class MListRelayoutTask implements Runnable {
    private MListView listView;

    public MListRelayoutTask(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        // Same call as MListLayoutTask.
        MListView.updateList(this.listView);
    }
}
