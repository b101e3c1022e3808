/*
 * Returns from an image-list row to the main activity. CLEAR_TOP removes the activities above an
 * existing main instance, and SINGLE_TOP reuses that instance instead of creating another one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  HomeClickListener(ImageListAdapter imageListAdapter)
  {
    this.adapter = imageListAdapter;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
