/*
 * Inflates the album layout into itself and wires it to the owning AlbumActivity. It reads the
 * picture paths from the "piclist" intent extra, stores the gallery and the index label on the
 * activity, then attaches an AlbumAdapter and an AlbumSelectListener. The order matters: the index
 * text and the adapter both read the picture list that is stored just before them.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.AlbumActivity;

public final class AlbumLayout extends RelativeLayout
{
	final AlbumActivity album;

    public AlbumLayout(AlbumActivity albumActivity, Context context)
    {
    	super(context);
    	album = albumActivity;
    	
		inflate(context, R.layout.album, this);
		
		// The intent must carry a "piclist" string array, because its length is read two steps
		// below.
		AlbumActivity.setPictureList(album, albumActivity.getIntent().getStringArrayExtra("piclist"));
	
		AlbumActivity.setGallery(album, (Gallery)findViewById(R.id.album_gallery));
		AlbumActivity.setIndexView(album, (TextView)findViewById(R.id.album_index));
		  
		// The label starts at 1 because the gallery first selects position 0. For example, five
		// pictures show "1/5".
		AlbumActivity.getIndexView(album).setText("1/" + AlbumActivity.getPictureList(albumActivity).length);
		AlbumActivity.setPictureAdapter(album, new AlbumAdapter(album, album, AlbumActivity.getPictureList(album)));
		// A spacing of -1 makes neighbouring images overlap by one pixel, so no gap shows between
		// them.
		AlbumActivity.getGallery(album).setSpacing(-1);
		AlbumActivity.getGallery(album).setAdapter(AlbumActivity.getPictureAdapter(album));
		AlbumActivity.getGallery(album).setOnItemSelectedListener(new AlbumSelectListener(this, album));
		album.initTitleBar(null, null);
    }
}
