/*
 * Runnable that removes one item from a CListView's adapter data and refreshes the list. Once no
 * items remain, it switches to the empty-state layout with the list-empty message. It reaches the
 * adapter and item through the holder's listener and task fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListView;

final class ListRemoveTask
  implements Runnable
{
  private ListItemRemoveRunnable holder;

  ListRemoveTask(ListItemRemoveRunnable holder)
  {
    this.holder = holder;
  }

  @Override
  public final void run()
  {
    this.holder.listener.task.adapter.items.remove(this.holder.listener.task.item);
    // An empty list skips notifyDataSetChanged because the list layout is hidden instead.
    if (this.holder.listener.task.adapter.items.size() == 0)
    {
      CListView.getListLayout(this.holder.listener.task.adapter.listView).setVisibility(View.GONE);
      CListView.getEmptyLayout(this.holder.listener.task.adapter.listView).setVisibility(View.VISIBLE);
      ((TextView)this.holder.listener.task.adapter.listView.findViewById(R.id.empty_text)).setText(this.holder.listener.task.adapter.context.getResources().getString(R.string.list_empty));
      return;
    }
    CListView.getListAdapter(this.holder.listener.task.adapter.listView).notifyDataSetChanged();
  }
}
