/*
 * Keeps the album's page label and its touch layout in step with the gallery's current selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2398887.AlbumActivity;

final class AlbumSelectListener
  implements AdapterView.OnItemSelectedListener
{
	private final AlbumActivity album;

  AlbumSelectListener(AlbumLayout albumLayout, AlbumActivity albumActivity)
  {
	 album = albumActivity;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    // The touch layout accepts touches only while the first picture is selected.
    if (position == 0)
      album.touchLayout.setTouchable(true);
    else
      album.touchLayout.setTouchable(false);
    // Positions start at zero, so position 2 of 5 pictures shows "3/5".
    AlbumActivity.getIndexView(album).setText(position + 1 + "/" + AlbumActivity.getPictureList(album).length);
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
