/*
 * Applies a fetched page to a CListFullView's list, touching its views, so it must run on the UI
 * thread. It hides the footer and empties the stored shop and photo lists on a refresh. It then
 * appends the result's shop items, or its photo items when there are no shop items. Pages after
 * the first re-point and notify the current adapter; the first page gets a new adapter. It ends by
 * completing the refresh and clearing the loading flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CListFullView;

public final class ListRefreshRunnable implements Runnable {
    private CListFullView view;

    public ListRefreshRunnable(CListFullView listFullView) {
        view = listFullView;
    }

    @Override
    public final void run() {
        CListFullView.getFooterView(view).setVisibility(View.GONE);
        if (CListFullView.isRefresh(view)) {
            // A refresh drops everything gathered so far, so the incoming page starts from an
            // empty list.
            CListFullView.getShopItems(view).clear();
            CListFullView.getPhotoItems(view).clear();
        } else {
            // When not refreshing, a stored list that ends with a message item while pageCount is
            // 1 has its adapter re-pointed and notified before anything is appended.
            if (CListFullView.getShopItems(view).size() > 0 && CListFullView.getShopItems(view).get(CListFullView.getShopItems(view).size() - 1) instanceof TextMessageItem && CListFullView.getPageCount(view) == 1) {
                CardListAdapter adapter = (CardListAdapter) CListFullView.getListView(view).getAdapter();
                adapter.items = CListFullView.getShopItems(view);
                adapter.notifyDataSetChanged();
            }
            if (CListFullView.getPhotoItems(view).size() > 0 && CListFullView.getPhotoItems(view).get(CListFullView.getPhotoItems(view).size() - 1) instanceof ImageMessageItem && CListFullView.getPageCount(view) == 1) {
                TextListAdapter adapter = (TextListAdapter) CListFullView.getListView(view).getAdapter();
                adapter.items = CListFullView.getPhotoItems(view);
                adapter.notifyDataSetChanged();
            }
        }

        // Shop items take precedence. Photo items are used only when the result has no shop items,
        // and when both are empty nothing is appended.
        if (CListFullView.getResult(view).shopItems.size() > 0) {
            for (ShopItem item : CListFullView.getResult(view).shopItems) {
                CListFullView.getShopItems(view).add(item);
            }
            // On later pages the current adapter is reused; if it is not a CardListAdapter the
            // cast throws and the update is skipped.
            if (CListFullView.getPage(view) > 1) {
                try {
                    CardListAdapter adapter =
                            (CardListAdapter) CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getShopItems(view);
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {

                }
            } else {
                CListFullView.getListView(view).setAdapter(
                        new CardListAdapter(view, CListFullView.getHostActivity(view),
                                CListFullView.getSourceItem(view), CListFullView.getShopItems(view)));
            }
        } else if (CListFullView.getResult(view).photoItems.size() > 0) {
            for (PhotoItem item : CListFullView.getResult(view).photoItems) {
                CListFullView.getPhotoItems(view).add(item);
            }
            // Same as for shop items: a later page re-points the current TextListAdapter, and a
            // cast failure skips the update.
            if (CListFullView.getPage(view) > 1) {
                try {
                    TextListAdapter adapter =
                            (TextListAdapter) CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getPhotoItems(view);
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {

                }
            } else {
                CListFullView.getListView(view).setAdapter(
                        new TextListAdapter(view, CListFullView.getHostActivity(view),
                                CListFullView.getSourceItem(view), CListFullView.getPhotoItems(view)));
            }
        }
        // Reached whether or not anything was appended, so an empty page still ends the refresh
        // and the loading state.
        CListFullView.completeRefresh(view);
        CListFullView.setLoading(view, false);
    }
}
