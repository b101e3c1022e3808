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
    // Goes back to the main activity, reusing an instance already in the task.
    Intent intent = new Intent(this.adapter.context, main.class);
    // 67108864 is FLAG_ACTIVITY_CLEAR_TOP; 536870912 is FLAG_ACTIVITY_SINGLE_TOP.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(536870912);
    this.adapter.context.startActivity(intent);
  }
}
