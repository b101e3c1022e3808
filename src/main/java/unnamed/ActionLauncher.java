/*
 * Maps an ActionItem's actionType, compared against the constants below, to what runs: a
 * background task, the generic BaseActivity host via open, or a specific activity started with the
 * item as an extra. Tasks get a mode from mode(context), and screens are started for a result with
 * request code 60234 when the context is an Activity. It also opens links through
 * ApiClient.resolveUrl and builds the dialogs that show a failed StatusResult with its actions.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.ImageViewerActivity;
import cn.zhui.client2398887.MediaPlayerActivity;
import cn.zhui.client2398887.MyCouponActivity;
import cn.zhui.client2398887.PaylistActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.UserInfoActivity;
import cn.zhui.client2398887.WeShopArgueActivity;
import cn.zhui.client2398887.view.CListGMapView;

import java.util.ArrayList;

/**
 * The dispatcher: opens the screen or runs the task that an action's type names.
 */
public final class ActionLauncher {
    /**
     * Type codes compared with ActionItem.actionType. ADDRESS_DETAIL, CITY_PICKER, PAY_RESULT and
     * PHOTO_PICKER have no case in launch, so launch ignores them.
     */
    public static final int MODULE_PAGE = 1;
    public static final int LIST = 2;
    public static final int FULL_LIST = 3;
    public static final int GRID_LIST = 4;
    public static final int IMAGE_TEXT_GRID = 5;
    public static final int ITEM_LIST = 6;
    public static final int SHAKE = 7;
    public static final int FORM = 8;
    public static final int MAP_LIST = 9;
    public static final int SHOP = 10;
    public static final int COMMODITY = 11;
    public static final int CONTENT = 12;
    public static final int GOOGLE_MAP = 17;
    public static final int POST_DETAIL = 13;
    public static final int PERSON_DETAIL = 14;
    public static final int WEB_PAGE = 15;
    public static final int ADDRESS_BOOK = 211;
    public static final int ADDRESS_FORM = 213;
    public static final int GOODS = 220;
    public static final int COMMENTS = 221;
    public static final int EVALUATIONS = 222;
    public static final int BUY = 230;
    public static final int EVALUATE = 236;
    public static final int CART = 231;
    public static final int MY_ORDERS = 232;
    public static final int ORDER_DETAIL = 233;
    public static final int LOGISTICS = 234;
    public static final int ORDER_CART = 238;
    public static final int PAY = 240;
    public static final int PAY_LIST = 242;
    public static final int MY_COUPONS = 243;
    public static final int DISPUTE = 245;
    public static final int FRIENDS = 270;
    public static final int NEARBY = 280;
    public static final int MESSAGES = 271;
    public static final int PHONE_LOGIN = 275;
    public static final int USER_INFO = 276;
    public static final int USER_CENTRE = 277;
    public static final int PICTURE = 200002;
    public static final int PAY_RESULT = 200003;
    public static final int MEDIA = 200006;
    public static final int PHOTO_PICKER = 200007;
    public static final int ADDRESS_DETAIL = 200004;
    public static final int CITY_PICKER = 200005;
    public static final int USER_HOME = 200009;
    public static final int SHOP_HOME = 200010;

    /**
     * Each call acts on item.actionType alone. innerItem is passed through to the task or screen,
     * and types without a case fall to default and do nothing.
     */
    public static void launch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
            case MODULE_PAGE:
            // Raw codes 250 and 260 load a module page just like MODULE_PAGE, with no extra
            // parameters.
            case 250:
            case 260:
                new LoadModulePageTask(context, item, "", mode(context), innerItem, null, null).execute();
                break;
            case LIST:
            case FULL_LIST:
            case GRID_LIST:
            case IMAGE_TEXT_GRID:
            case SHAKE:
            case MAP_LIST:
            case NEARBY:
            case SHOP:
            case SHOP_HOME:
            case COMMODITY:
            case GOODS:
            case COMMENTS:
            case EVALUATIONS:
            case EVALUATE:
            case CONTENT:
            case POST_DETAIL:
            case PERSON_DETAIL:
            case WEB_PAGE:
            case ORDER_CART:
            case ADDRESS_BOOK:
            case ADDRESS_FORM:
            case MESSAGES:
            case PHONE_LOGIN:
                // These types need no task here: open starts BaseActivity, which gets the item and
                // inner item as extras.
                open(context, item, innerItem);
                break;
            case ITEM_LIST:
                new CouponListTask(context, item, mode(context), innerItem, null, null).execute();
                break;
            case FORM:
                new ActionTask(context, item, "", 0, mode(context), innerItem, null, null).execute();
                break;
            case USER_CENTRE:
                // The third argument is "1" when the action's parameter contains HideAccount=1
                // anywhere, for example Tab=2&HideAccount=1, and "0" otherwise.
                new UserInfoLoadTask(context, item, item.actionParam.contains("HideAccount=1") ? "1" : "0", mode(context), innerItem, null, null).execute();
                break;
            case USER_HOME:
                new HomePageLoadTask(context, item, mode(context), innerItem, null, null).execute();
                break;
            case FRIENDS:
                new FriendDynamicLoadTask(context, item, mode(context), innerItem, null, null).execute();
                break;
            case BUY:
                new OrderSubmitTask(context, item, mode(context), innerItem, null, null).execute();
                break;
            case CART:
                new ShopCartTask(context, item, mode(context), innerItem, null, null).execute();
                break;
            case MY_ORDERS:
                new MyOrderTask(context, item, mode(context), innerItem, null, null).execute();
                break;
            case ORDER_DETAIL:
                new OrderDetailTask(context, item, mode(context), innerItem, null, null).execute();
                break;
            case LOGISTICS:
                new LogisticTask(context, item, mode(context), innerItem, null, null).execute();
                break;
            case PAY:
                // PayTask gets only the context and the item, with no mode or inner item.
                new PayTask(context, item).execute();
                break;
            case PAY_LIST:
            case MY_COUPONS:
            case USER_INFO:
            case DISPUTE:
                // PAY_LIST opens PaylistActivity, USER_INFO opens UserInfoActivity, DISPUTE opens
                // WeShopArgueActivity, and the remaining case, MY_COUPONS, opens MyCouponActivity;
                // each gets the item as the ActionItem extra.
                Intent intent = new Intent(context, item.actionType == PAY_LIST ? PaylistActivity.class : item.actionType == USER_INFO ? UserInfoActivity.class
                        : item.actionType == DISPUTE ? WeShopArgueActivity.class : MyCouponActivity.class).putExtra("ActionItem", item);
                // From an Activity the screen is started for a result with 60234 so it can report
                // back; any other context starts it plainly.
                if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, 60234);
                else context.startActivity(intent);
                break;
            case GOOGLE_MAP:
                // Unlike the cases above, these start plainly and never for a result, whatever the
                // context.
                context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", item));
                break;
            case PICTURE:
                context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra("SourceID", item.sourceId));
                break;
            case MEDIA:
                context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("Url", item.url).putExtra("Title", item.title));
                break;
            default:
                break;
        }
    }

    /**
     * Opens a link: a server link runs in the app, a web address in the browser.
     */
    public static void load(Context context, String url, InnerItem innerItem) {
        // resolveUrl runs server links and action groups itself and marks only other http or https
        // links as handled. Those go to ACTION_VIEW, so links with other schemes are dropped.
        if (ApiClient.resolveUrl(context, url).handled) context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /**
     * From a screen, the tasks start the next screen for a result (mode 1), so that it can report
     * back; from elsewhere they start it plainly.
     */
    static int mode(Context context) {
        // For example, an Activity gives 1 and an application or service context gives 0.
        return context instanceof Activity ? 1 : 0;
    }

    /**
     * Opens the host screen for a view that loads its own content.
     */
    static void open(Context context, ActionItem item, InnerItem innerItem) {
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("InnerItem", innerItem);
        // With keepHistory false the host screen is started with FLAG_ACTIVITY_NO_HISTORY, so it
        // leaves the back stack once the user moves on.
        if (!item.keepHistory) intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, 60234);
        else context.startActivity(intent);
    }

    /**
     * Runs a server page action with the home screen's enabled flag as its Enabled parameter.
     */
    public static void runActionWithFlag(Context context, ActionItem item, String flag, InnerItem innerItem, String limit) {
        // Builds the extra parameters as &Enabled= plus the flag plus limit when given. Flag 1
        // with limit null gives &Enabled=1; with limit &Page=2 it gives &Enabled=1&Page=2.
        new LoadModulePageTask(context, item, "&Enabled=" + flag + (limit == null ? "" : limit), mode(context), innerItem, null, null).execute();
    }

    /**
     * A failed answer's choices: its actions' titles, then Retry unless the server rules it out.
     */
    public static CharSequence[] retryChoices(Context context, StatusResult status) {
        // One slot per action plus one for Retry unless noRetry is set. For example, two actions
        // with retry allowed make three items, with Retry at index 2.
        CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
        for (int i = 0; i < status.actions.size(); i++) items[i] = status.actions.get(i).title;
        if (!status.noRetry) items[items.length - 1] = context.getString(R.string.retry);
        return items;
    }

    /**
     * Shows a failed answer: its actions to choose from when it has any, else its message.
     */
    public static void showError(final Activity activity, String message, StatusResult status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip);
        // A null status, or one with no actions, falls to the else branch and shows just the
        // message with OK.
        if (status != null && status.actions.size() > 0) {
            final ArrayList<ActionItem> actions = status.actions;
            CharSequence[] titles = new CharSequence[actions.size()];
            for (int i = 0; i < titles.length; i++) titles[i] = actions.get(i).title;
            builder.setItems(titles, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The chosen index maps straight to the action list. The action is launched
                    // with the activity as context, so mode(context) gives 1.
                    launch(activity, actions.get(which), null);
                }
            });
            // The list fills the dialog's body, so a non-empty message is shown as its title in
            // place of the tip title.
            if (message != null && !message.equals("")) builder.setTitle(message);
        } else {
            builder.setMessage(message).setPositiveButton(R.string.title_action_ok, null);
        }
        builder.show();
    }
}
