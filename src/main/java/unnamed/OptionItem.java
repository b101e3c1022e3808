/*
 * Pairs a menu title with the option id that OptionListAdapter returns as item id and uses to pick
 * the row's click listener.
 */
package unnamed;

import cn.zhui.client2398887.OptionListActivity;

public final class OptionItem
{
    int optionId = 0;
    String title = "";

    public OptionItem(OptionListActivity optionListActivity, String title, int optionId)
    {
      this.title = title;
      this.optionId = optionId;
    }
}
