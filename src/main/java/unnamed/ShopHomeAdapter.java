/*
 * Shows the shop home grid as a list of ShopItemPair rows, each row holding two item cells.
 * getView reuses a ShopViewHolder and sizes each cell's image and bottom area from the screen
 * width. It then loads the cell image through the activity's image loader and fills in the title,
 * the price and a click listener. setItems only swaps the list reference that getCount, getItem
 * and getView read.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
    private WeShopShopHomeView shopView;
    private LayoutInflater inflater;
    private ArrayList items = new ArrayList();
    BaseActivity activity;

    public ShopHomeAdapter(WeShopShopHomeView shopView, BaseActivity activity, ArrayList items) {
        this.shopView = shopView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    // Each row shows two items; the right cell is hidden when the row has only one.
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ShopViewHolder shopViewHolder;
        // Each entry must be a ShopItemPair; the right item may be null when the row holds a
        // single item.
        ListItemData leftItem = ((ShopItemPair) this.items.get(position)).first;
        ListItemData rightItem = ((ShopItemPair) this.items.get(position)).second;
        // Only a null convertView is inflated; recycled rows are expected to carry a
        // ShopViewHolder tag.
        if (convertView == null) {
            shopViewHolder = new ShopViewHolder(this.shopView);
            view = this.inflater.inflate(R.layout.shop_home_item, null);
            shopViewHolder.leftContainer = (LinearLayout) view.findViewById(R.id.shop_left_container);
            shopViewHolder.leftImage = (ImageView) view.findViewById(R.id.shop_left_image);
            shopViewHolder.leftTitle = (TextView) view.findViewById(R.id.shop_left_title);
            shopViewHolder.leftPrice = (TextView) view.findViewById(R.id.shop_left_price);
            shopViewHolder.leftBottom = (RelativeLayout) view.findViewById(R.id.shop_left_bottom);
            shopViewHolder.rightBottom = (RelativeLayout) view.findViewById(R.id.shop_right_bottom);
            shopViewHolder.rightContainer = (LinearLayout) view.findViewById(R.id.shop_right_container);
            shopViewHolder.rightImage = (ImageView) view.findViewById(R.id.shop_right_image);
            shopViewHolder.rightTitle = (TextView) view.findViewById(R.id.shop_right_title);
            shopViewHolder.rightPrice = (TextView) view.findViewById(R.id.shop_right_price);
            view.setTag(shopViewHolder);
        } else {
            view = convertView;
            shopViewHolder = (ShopViewHolder) convertView.getTag();
        }
        if (leftItem == null) {
            // Returns null instead of a row when the pair has no left item.
            return null;
        }
        RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams) shopViewHolder.leftImage.getLayoutParams();
        LinearLayout.LayoutParams leftBottomParams = (LinearLayout.LayoutParams) shopViewHolder.leftBottom.getLayoutParams();
        // The height is half of the screen width minus dipToPx(30), e.g. with a 1080px screen and
        // dipToPx(30) = 90 it is (1080 - 90) / 2 = 495px; the bottom area gets the same height.
        leftImageParams.height = (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 30.0f)) / 2;
        leftBottomParams.height = (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 30.0f)) / 2;
        shopViewHolder.leftBottom.setLayoutParams(leftBottomParams);
        shopViewHolder.leftImage.setLayoutParams(leftImageParams);
        // Loads only images.get(0), so each item needs at least one image. The request width,
        // passed as both width and height, is half of the screen width minus dipToPx(15); with
        // dipToPx(15) = 45 that is (1080 - 45) / 2 = 517px.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrlByWidth(this.activity, leftItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 15.0f)) / 2), shopViewHolder.leftImage, (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 15.0f)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 15.0f)) / 2 , null, 0);

        shopViewHolder.leftTitle.setText(leftItem.title);
        shopViewHolder.leftPrice.setText(leftItem.price.getText());
        // A new listener on each bind ties the cell to the row's current item.
        shopViewHolder.leftContainer.setOnClickListener(new ShopLeftClickListener(this, leftItem));

        if (rightItem == null) {
            // INVISIBLE, unlike GONE, keeps the empty cell's space in the layout.
            shopViewHolder.rightContainer.setVisibility(View.INVISIBLE);
            return view;
        }
        // Shown again because a recycled row may have hidden it for a single-item pair.
        shopViewHolder.rightContainer.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams) shopViewHolder.rightImage.getLayoutParams();
        LinearLayout.LayoutParams rightBottomParams = (LinearLayout.LayoutParams) shopViewHolder.rightBottom.getLayoutParams();
        // The right cell uses the same height calculation as the left cell.
        rightImageParams.height = (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 30.0f)) / 2;
        rightBottomParams.height = (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 30.0f)) / 2;
        shopViewHolder.rightBottom.setLayoutParams(rightBottomParams);
        shopViewHolder.rightImage.setLayoutParams(rightImageParams);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrlByWidth(this.activity, rightItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 15.0f)) / 2), shopViewHolder.rightImage, (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 15.0f)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopView) - NetworkUtil.dipToPx(this.activity, 15.0f)) / 2, null, 0);

        shopViewHolder.rightTitle.setText(rightItem.title);
        shopViewHolder.rightPrice.setText(rightItem.price.getText());
        shopViewHolder.rightContainer.setOnClickListener(new ShopRightClickListener(this, rightItem));
        return view;
    }
}
