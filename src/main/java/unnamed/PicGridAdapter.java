/*
 * A grid adapter over an evaluation's AlbumPhoto list, with each cell a square a quarter of the
 * screen wide. The last position is the add cell: it shows add_picture and starts picking more
 * photos through PicPickClickListener. Every other cell shows its photo with its upload progress
 * as a percentage. Cells are built anew on each getView call.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * An evaluation's chosen photos with how far each upload has come; the last cell picks more.
 */
public final class PicGridAdapter extends BaseAdapter {
    private final WeShopEvaluationView view;
    private final ArrayList<AlbumPhoto> pics;

    public PicGridAdapter(WeShopEvaluationView view, ArrayList<AlbumPhoto> pics) {
        this.view = view;
        this.pics = pics;
    }

    public int getCount() {
        return pics.size();
    }

    public AlbumPhoto getItem(int position) {
        return pics.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BaseActivity activity = WeShopEvaluationView.getActivity(view);
        int size = activity.screenWidth / 4;
        FrameLayout cell = new FrameLayout(activity);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        ImageView image = new ImageView(activity);
        cell.addView(image);
        // The list's last element serves as the add slot and its photo data is never drawn, so the
        // list has to end with that placeholder.
        if (position == pics.size() - 1) {
            image.setImageResource(R.drawable.add_picture);
            cell.setOnClickListener(new PicPickClickListener(view));
            return cell;
        }
        AlbumPhoto photo = pics.get(position);
        // Photos of type 1 load from their path through the image loader at cell size. Any other
        // type decodes the file at that path directly.
        if (photo.type == 1) activity.imageLoader.loadImage(activity, photo.path, image, activity.defaultImage, size, size, null, 0);
        else image.setImageBitmap(BitmapFactory.decodeFile(photo.path));
        TextView progress = new TextView(activity);
        // Progress shows as a whole percentage, such as 100 once PicUploadTask has finished that
        // photo.
        progress.setText(photo.progress + "%");
        cell.addView(progress);
        return cell;
    }
}
