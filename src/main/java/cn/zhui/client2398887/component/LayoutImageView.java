/*
 * Shows a list of picture URLs as a row of square images, each a quarter of the screen wide and
 * loaded with the activity's default image as placeholder.
 */
package cn.zhui.client2398887.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2398887.BaseActivity;

import java.util.List;

/**
 * A row of small pictures, such as those of a comment or a post.
 */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context) {
        super(context);
    }

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(BaseActivity activity, List images) {
        // Earlier images are removed first, so each call replaces the row; an empty list leaves it
        // empty.
        removeAllViews();
        // A 1080 px screen gives 270 px squares, so four pictures fill the width.
        int size = activity.screenWidth / 4;
        for (Object url : images) {
            ImageView image = new ImageView(activity);
            addView(image, new LayoutParams(size, size));
            // Every element must be a String, or the cast throws ClassCastException.
            activity.imageLoader.loadImage(activity, (String) url, image, activity.defaultImage, size, size, null, 0);
        }
    }
}
