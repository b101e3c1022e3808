/*
 * Supplies the album gallery with one image row per picture path, each sized to the activity's
 * imageWidth and imageHeight. A row's ImageView is kept as the view's tag, so a recycled row skips
 * findViewById. ApiClient builds an image URL for that size, and the activity's imageLoader loads
 * it into the row with the activity's placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.AlbumActivity;

public final class AlbumAdapter extends BaseAdapter
{
	private Context context;
	private ImageView imageView;
	private String[] pictures;
    private LayoutInflater inflater;
    private AlbumActivity activity;
    
    public AlbumAdapter(AlbumActivity albumActivity, Context context, String[] pictures)
    {
    	this.activity = albumActivity;
    	this.context = context;
    	this.pictures = pictures;
    	
    	inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

	@Override
	public final int getCount()
	{
		return pictures.length;
	}

	@Override
	public final Object getItem(int position)
	{
		return pictures;
	}

	@Override
	public final long getItemId(int position)
	{
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		String picture = pictures[position];
		
		// An empty path loads nothing, and gets a fresh row when no view is given to reuse.
		if(!picture.equals(""))
		{
			// A reused view without a tag came from an empty-path row, which never stored an
			// ImageView, so a fresh row must be inflated.
			if ((view == null) || (view.getTag() == null))
			{
				view = inflater.inflate(R.layout.album_item, null);
				imageView = (ImageView)view.findViewById(R.id.album_image);
				view.setTag(imageView);
			}
			else
			{
				imageView = ((ImageView)view.getTag());
			}
			// The size is set again on every bind, so a recycled row always takes the activity's
			// current dimensions.
			imageView.getLayoutParams().width = activity.imageWidth;
			imageView.getLayoutParams().height = activity.imageHeight;
			
			// The URL builder and the loader get the same width and height, so the size requested
			// matches the size shown.
			String url = ApiClient.getImageUrl(context, picture, activity.imageWidth, activity.imageHeight);
			
			activity.imageLoader.loadImage(context, url, imageView, activity.placeholder, activity.imageWidth, activity.imageHeight, null, 0);
		}
		else if (view == null)
		{
			view = inflater.inflate(R.layout.album_item, null);
		}
		return view;
	}
}
