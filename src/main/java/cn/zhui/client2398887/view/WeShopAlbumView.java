/*
 * Lets the user pick up to nine photos from an album or the camera. photos is the caller's list,
 * changed in place, and it keeps one empty place as its last element. AlbumPhotoAdapter shows that
 * list in the upper grid, and AlbumGridAdapter shows the album's paths in the lower grid.
 * AlbumSelection keeps a checked flag for each album path, and every add or removal updates
 * photos, the flags, count and the "n/9" text together. Album photos enter as type 1 and camera
 * photos as type 0, and the camera result arrives through the activity's resultCallback under
 * request code 50001.
 */
package cn.zhui.client2398887.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import unnamed.ActivityResultCallback;
import unnamed.AlbumPhotoAdapter;
import unnamed.AlbumPhoto;
import unnamed.AlbumPickerHolder;
import unnamed.CoverInfo;

/**
 * The photo picker: the photos chosen so far (n/9, a tap removes one), an album's photos to
 * choose from, the camera, and OK, which hands the choice back (result 50000).
 */
public class WeShopAlbumView extends LinearLayout {
    private BaseActivity activity;
    /**
     * The same list object the caller passed in, not a copy; it is edited in place and handed back
     * whole on OK.
     */
    private ArrayList<AlbumPhoto> photos;
    private AlbumSelection albumSelection;
    private BaseAdapter albumAdapter;
    private AlbumPhotoAdapter photoAdapter;
    private TextView countText;
    private TextView hintView;
    private Animation shakeAnimation;
    private String cameraPhotoPath;
    /**
     * Taken from photoAdapter.getCount() after every change, then shown as "count/9".
     */
    private int count;

    public WeShopAlbumView(Context context) {
        super(context);
    }

    public void show(final BaseActivity activity, CoverInfo cover, ArrayList<AlbumPhoto> selected) {
        this.activity = activity;
        photos = selected;
        setOrientation(VERTICAL);
        // Wraps every path in the cover's album, with all flags starting false.
        albumSelection = new AlbumSelection(cover.photos);
        // Marks the album entries already chosen. Only type 1 photos are looked up, since camera
        // photos have no album place, and indexOf finds the first match, so a repeated path marks
        // only its first place.
        for (AlbumPhoto photo : photos)
            if (photo.type == 1 && albumSelection.selectedIds.indexOf(photo.path) >= 0) albumSelection.checked.set(albumSelection.selectedIds.indexOf(photo.path), true);
        // The shake moves the hint 10 px to the right and back, in three cycles over 500 ms, and
        // plays when a tenth photo is refused.
        shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
        shakeAnimation.setDuration(500);
        shakeAnimation.setInterpolator(new CycleInterpolator(3));
        LinearLayout top = new LinearLayout(activity);
        countText = new TextView(activity);
        top.addView(countText);
        hintView = new TextView(activity);
        hintView.setText(R.string.album_hint);
        top.addView(hintView);
        // The holder gets this view and supplies the camera control placed in the top bar.
        AlbumPickerHolder holder = new AlbumPickerHolder(this);
        top.addView(holder.camera);
        Button ok = new Button(activity);
        ok.setText(R.string.title_action_ok);
        ok.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The photos list goes back under "SelectedPics" with result code 50000, and the
                // activity then finishes.
                activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", photos));
                activity.finish();
            }
        });
        top.addView(ok);
        addView(top);
        GridView chosen = new GridView(activity);
        chosen.setNumColumns(5);
        photoAdapter = new AlbumPhotoAdapter(this);
        chosen.setAdapter(photoAdapter);
        // The chosen-photo grid is as tall as two fifths of the screen width: 1080 px gives 432 px
        // for its five columns.
        addView(chosen, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth * 2 / 5));
        GridView album = new GridView(activity);
        album.setNumColumns(4);
        albumAdapter = new AlbumGridAdapter();
        album.setAdapter(albumAdapter);
        // A height of 0 with weight 1 makes the album grid take all the height that is left below
        // the top bar and the chosen grid.
        addView(album, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The starting count comes from the adapter rather than from photos.size().
        setCount(this, photoAdapter.getCount());
        countText.setText(count + "/9");
        // Replaces the activity's result callback. Only a successful request 50001 adds a photo,
        // as type 0 at the path stored through setCameraPhotoPath; if the list is already full,
        // add refuses it and the hint shakes.
        activity.resultCallback = new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 50001 && resultCode == Activity.RESULT_OK) add(new AlbumPhoto(0, cameraPhotoPath));
            }
        };
    }

    /** Adds a chosen photo before the list's last, empty place, up to nine. */
    private boolean add(AlbumPhoto photo) {
        // A size of 10 means nine photos plus the empty last place. With that many, the hint
        // shakes and false is returned, so the caller leaves the album entry unchecked.
        if (photos.size() >= 10) {
            hintView.startAnimation(shakeAnimation);
            return false;
        }
        // Inserting at size - 1 keeps the empty place last: a size of 4 (three photos and the
        // empty place) inserts at index 3, giving 5. The list must not be empty, since index -1
        // throws.
        photos.add(photos.size() - 1, photo);
        setCount(this, photoAdapter.getCount());
        countText.setText(count + "/9");
        photoAdapter.notifyDataSetChanged();
        return true;
    }

    /** An album's photos, and which of them are chosen. */
    public static final class AlbumSelection {
        /**
         * Holds every album path passed in, chosen or not; an entry's index is also its grid
         * position and its index in checked.
         */
        public final ArrayList<String> selectedIds;
        /**
         * Runs in step with selectedIds, one flag per path.
         */
        public final ArrayList<Boolean> checked = new ArrayList<Boolean>();

        AlbumSelection(ArrayList<String> photos) {
            selectedIds = photos;
            for (int i = 0; i < photos.size(); i++) checked.add(false);
        }
    }

    /** The album's photos; a tap chooses one, or takes it back. */
    private final class AlbumGridAdapter extends BaseAdapter {
        public int getCount() {
            // One cell for each album path.
            return albumSelection.selectedIds.size();
        }

        public Object getItem(int position) {
            return albumSelection.selectedIds.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // Cells are a quarter of the screen width square: 1080 px gives 270 px.
            int size = activity.screenWidth / 4;
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            // Chosen photos are drawn at half opacity.
            image.setAlpha(albumSelection.checked.get(position) ? 0.5f : 1f);
            activity.imageLoader.loadImage(activity, albumSelection.selectedIds.get(position), image, activity.defaultImage, size, size, null, 0);
            image.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The path is read when the tap happens, using the position this cell was
                    // built for.
                    String path = albumSelection.selectedIds.get(position);
                    if (albumSelection.checked.get(position)) {
                        // Removes every type 1 entry with this path. The i-- after a removal makes
                        // the loop check the element that just moved into place i, so two adjacent
                        // copies are both removed.
                        for (int i = 0; i < photos.size(); i++)
                            if (photos.get(i).type == 1 && path.equals(photos.get(i).path)) photos.remove(i--);
                        albumSelection.checked.set(position, false);
                        setCount(WeShopAlbumView.this, photoAdapter.getCount());
                        countText.setText(count + "/9");
                        photoAdapter.notifyDataSetChanged();
                    } else if (add(new AlbumPhoto(1, path))) {
                        albumSelection.checked.set(position, true);
                    }
                    // Redraws the album grid so the changed opacity shows.
                    notifyDataSetChanged();
                }
            });
            return image;
        }
    }

    public static BaseActivity getActivity(WeShopAlbumView view) { return view.activity; }
    public static ArrayList<AlbumPhoto> getPhotos(WeShopAlbumView view) { return view.photos; }
    public static AlbumSelection getAlbumSelection(WeShopAlbumView view) { return view.albumSelection; }
    public static BaseAdapter getAlbumAdapter(WeShopAlbumView view) { return view.albumAdapter; }
    public static AlbumPhotoAdapter getPhotoAdapter(WeShopAlbumView view) { return view.photoAdapter; }
    public static TextView getCountText(WeShopAlbumView view) { return view.countText; }
    /**
     * count changes only through this setter, and the text is set separately by each caller.
     */
    public static void setCount(WeShopAlbumView view, int count) { view.count = count; }
    public static TextView getHintView(WeShopAlbumView view) { return view.hintView; }
    public static Animation getShakeAnimation(WeShopAlbumView view) { return view.shakeAnimation; }
    public static String getCameraPhotoPath(WeShopAlbumView view) { return view.cameraPhotoPath; }
    public static void setCameraPhotoPath(WeShopAlbumView view, String path) { view.cameraPhotoPath = path; }
}
