package cn.zhui.client2398887.component;

import android.widget.ImageView;

import cn.zhui.client2398887.BaseActivity;

/**
 * A grid cell's picture; a square one is as high as it is wide.
 */
public class MyGridImageView extends ImageView {
    private boolean square;

    public MyGridImageView(BaseActivity activity, boolean square) {
        super(activity);
        this.square = square;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height makes a square cell as high as it is wide, whatever
        // the column width.
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
    }
}
