/*
 * Shows a shop's card. showView reads the serialized ShopInfo from the "mapitem" extra, decodes
 * the marker bitmap and adds a MapCardView built with this activity. The static bind methods store
 * the card's child views in this activity, and the static getters return them together with the
 * shop data. initViews runs MapCardRunnable on the calling thread, and MapLoader puts a map
 * picture into an image view.
 */
package cn.zhui.client2398887;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.MapCardRunnable;
import unnamed.MapCardView;
import unnamed.ShopInfo;

/**
 * A shop's map card ("mapitem"): its name, address, hours and phone over a small map of its
 * place; the call row opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
    /**
     * Created with the activity and public, so card code can use one loader.
     */
    public MapLoader mapLoader = new MapLoader();
    /**
     * Decoded from a resource on each showView call and kept public for the card code.
     */
    public Bitmap marker;
    private ShopInfo shopInfo;
    private ImageView logoView;
    private TextView nameView, addressView, hoursView, phoneView;
    private RelativeLayout callContainer;

    @Override
    protected void showView(Intent intent) {
        // The intent must carry a ShopInfo under "mapitem": getLatitude and getLongitude
        // dereference it directly.
        shopInfo = (ShopInfo) intent.getSerializableExtra("mapitem");
        marker = BitmapFactory.decodeResource(getResources(), R.drawable.map_marker);
        touchLayout.addView(new MapCardView(this, this));
    }

    /** Loads the map picture of the shop's place into the card. */
    public static class MapLoader {
        /**
         * The placeholder is set first so it shows at once. ImageLoader then receives the same
         * placeholder, zeros for the two int arguments, and the ext and mode values.
         */
        public void load(Context context, String url, ImageView target, Bitmap placeholder, String latitude, String longitude, String ext, int mode) {
            target.setImageBitmap(placeholder);
            new ImageLoader().loadImage(context, url, target, placeholder, 0, 0, ext, mode);
        }
    }

    public static void initViews(MapCardActivity activity) {
        // run() is called directly, not posted, so it executes at once on the caller's thread. The
        // views it needs must be bound beforehand.
        new MapCardRunnable(activity).run();
    }

    /**
     * Each bind stores a view that the matching getter returns later; until it is bound, that
     * getter returns null.
     */
    public static void bindLogoView(MapCardActivity activity, ImageView view) { activity.logoView = view; }
    public static void bindNameView(MapCardActivity activity, TextView view) { activity.nameView = view; }
    public static void bindAddressView(MapCardActivity activity, TextView view) { activity.addressView = view; }
    public static void bindHoursView(MapCardActivity activity, TextView view) { activity.hoursView = view; }
    public static void bindPhoneView(MapCardActivity activity, TextView view) { activity.phoneView = view; }
    public static void bindCallContainer(MapCardActivity activity, RelativeLayout view) { activity.callContainer = view; }
    public static ShopInfo getShopInfo(MapCardActivity activity) { return activity.shopInfo; }
    public static String getLatitude(MapCardActivity activity) { return activity.shopInfo.latitude; }
    public static String getLongitude(MapCardActivity activity) { return activity.shopInfo.longitude; }
    /**
     * Returns the view stored by bindLogoView.
     */
    public static ImageView getMapMode(MapCardActivity activity) { return activity.logoView; }
    public static TextView getNameView(MapCardActivity activity) { return activity.nameView; }
    public static TextView getAddressView(MapCardActivity activity) { return activity.addressView; }
    public static TextView getHoursView(MapCardActivity activity) { return activity.hoursView; }
    public static TextView getPhoneView(MapCardActivity activity) { return activity.phoneView; }
    public static RelativeLayout getCallButton(MapCardActivity activity) { return activity.callContainer; }
}
