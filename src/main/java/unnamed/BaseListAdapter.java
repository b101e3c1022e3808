/*
 * Abstract adapter that hands row building to subclasses through getItemView; getCount, getItem
 * and getItemId remain for subclasses to supply.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2398887.BaseActivity;

import java.util.List;

/**
 * An adapter over a list's items; subclasses build the rows.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    public BaseListAdapter(BaseActivity activity, ListScrollListener scrollListener, List items) {
    }

    protected abstract View getItemView(int position, View view, ViewGroup parent);

    /**
     * Delegates unchanged, so the view passed in may be a recycled row for the subclass to reuse.
     */
    public View getView(int position, View view, ViewGroup parent) {
        return getItemView(position, view, parent);
    }
}
