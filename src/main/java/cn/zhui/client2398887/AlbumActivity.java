/*
 * Hosts the picture album inside BaseActivity's touch layout. showView takes the base page's
 * default image as the placeholder, sizes pictures to the full screen width and two thirds of the
 * screen height, and adds an AlbumLayout built on this activity. The static getters and setters
 * hold the picture list, gallery, index text and adapter for code outside the class, and each
 * field stays null until its setter runs.
 */
package cn.zhui.client2398887;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;

/**
 * The pictures it is given ("piclist") one at a time, swiped through, with "i/N".
 */
public class AlbumActivity extends BaseActivity {
    public int imageWidth;
    public int imageHeight;
    public Bitmap placeholder;
    private String[] pictureList;
    private Gallery gallery;
    private TextView indexView;
    private AlbumAdapter pictureAdapter;

    @Override
    protected void showView(Intent intent) {
        placeholder = defaultImage;
        imageWidth = screenWidth;
        // The multiply runs before the divide, so a 1280-pixel-tall screen gives 1280 * 2 = 2560,
        // and 2560 / 3 = 853 pixels.
        imageHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        touchLayout.addView(new AlbumLayout(this, this));
    }

    /**
     * Passes through to setHeader: a null or empty title keeps the current one, and null actions
     * leave the menu bar unchanged.
     */
    public void initTitleBar(String title, ArrayList<ActionItem> actions) {
        setHeader(title, actions);
    }

    public static String[] getPictureList(AlbumActivity activity) {
        return activity.pictureList;
    }

    public static void setPictureList(AlbumActivity activity, String[] pictures) {
        activity.pictureList = pictures;
    }

    public static Gallery getGallery(AlbumActivity activity) {
        return activity.gallery;
    }

    public static void setGallery(AlbumActivity activity, Gallery gallery) {
        activity.gallery = gallery;
    }

    public static TextView getIndexView(AlbumActivity activity) {
        return activity.indexView;
    }

    public static void setIndexView(AlbumActivity activity, TextView indexView) {
        activity.indexView = indexView;
    }

    public static AlbumAdapter getPictureAdapter(AlbumActivity activity) {
        return activity.pictureAdapter;
    }

    public static void setPictureAdapter(AlbumActivity activity, AlbumAdapter adapter) {
        activity.pictureAdapter = adapter;
    }
}
