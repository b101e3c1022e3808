package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.main;
import cn.zhui.client2398887.view.CListView;

/**
 * Click listener when the user clicks the store home button.
 */
public final class ListHomeClickListener implements View.OnClickListener {

    private CListView listView;

    public ListHomeClickListener(CListView listView) {
        this.listView = listView;
    }

    /**
     * Invoked when the home button is clicked.
     */
    public final void onClick(View v) {
        // The list view's activity both builds this intent and later starts it.
        Intent mainIntent = new Intent(CListView.getActivity(listView), main.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing main activity and removes activities
        // above it instead of stacking a new one.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // addFlags keeps the CLEAR_TOP set above; a second setFlags would drop it.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getActivity(listView).startActivity(mainIntent);
    }
}
