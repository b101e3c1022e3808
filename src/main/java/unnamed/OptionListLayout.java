/*
 * Builds the option menu view. It inflates option_list into itself, stores the ListView in the
 * activity's listView field with a one-pixel divider, then calls loadOptions. The field is set
 * first because OptionListAdapter reads it while binding rows.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.OptionListActivity;

public final class OptionListLayout extends RelativeLayout
{
  public OptionListLayout(OptionListActivity optionListActivity, Context context)
  {
    super(context);
    inflate(context, R.layout.option_list, this);
    optionListActivity.listView = ((ListView)findViewById(R.id.option_list));
    optionListActivity.listView.setDividerHeight(1);
    OptionListActivity.loadOptions(optionListActivity);
  }
}
