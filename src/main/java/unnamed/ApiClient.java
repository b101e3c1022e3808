/*
 * Each call builds an address with url (base, path, extension, its own parameters, then the shared
 * ones), sends it through HttpClient.request and wraps the DocElement answer in a result type.
 * Calls that return StatusResult read the answer's StatusInfo object. Most calls pass 0 and false
 * for the caching arguments; loadContentShow and requestForm pass the action's cacheTime and a
 * use-cache switch. uploadPicture alone uses HTTP directly, for a camera file, and resolveUrl
 * sorts links for ActionLauncher.load.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import cn.zhui.client2398887.PaylistActivity;
import cn.zhui.client2398887.R;

/**
 * The app's calls to its server: each builds its path and parameters and reads the answer.
 */
public final class ApiClient {
    public static void logDebug(String tag, String message) {
        // Thin wrappers over android.util.Log with the given tag.
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * No separator is added between params and the common parameters. For path /action/Home with
     * no params, the result is the base URL, /action/Home, a dot, the extension, a question mark,
     * and then whatever getCommonParams returns.
     */
    static String url(Context context, String path, String params) {
        return AppConfig.getBaseUrl(context, "") + path + "." + AppConfig.extension + "?" + params + AppConfig.getCommonParams(context);
    }

    public static HomeConfig loadHome(Context context) {
        // The home settings come from /action/Home with no parameters of its own.
        return new HomeConfig(HttpClient.request(context, url(context, "/action/Home", ""), 0, false, false));
    }

    public static ModulePage fetchModulePage(Context context, String pageId, String params) {
        // The page id is encoded, but params follows an ampersand as given, so the caller must
        // encode its values.
        return new ModulePage(HttpClient.request(context, url(context, "/action/ModulePage", "PageID=" + Uri.encode(pageId) + "&" + params), 0, false, false));
    }

    /**
     * Loads content (an article, a post or a person): the item's type says which, id and source
     * name it, url picks a page of it, and the reader's settings shape its HTML.
     */
    public static ContentResult loadContentShow(Context context, String id, Object source, String url, String param, int page, int noOptimize,
            String navId, String refresh, int width, ActionItem item, boolean noCache) {
        // id, source, url, param and navId are encoded; refresh and the numbers are not. A null
        // source becomes the text null through String.valueOf. The item's cacheTime is the cache
        // time, and noCache true turns the cache off.
        return new ContentResult(HttpClient.request(context, url(context, "/action/Content", "Type=" + item.actionType + "&ID=" + Uri.encode(id)
                + "&Source=" + Uri.encode(String.valueOf(source)) + "&Url=" + Uri.encode(url) + "&Param=" + Uri.encode(param) + "&Page=" + page
                + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId) + "&Refresh=" + refresh + "&Width=" + width), item.cacheTime, !noCache, false));
    }

    public static HtmlModeConfig loadHtmlMode(Context context) {
        return new HtmlModeConfig(HttpClient.request(context, url(context, "/action/HtmlMode", ""), 0, false, false));
    }

    public static PictureInfo loadPicture(Context context, String sourceId) {
        return new PictureInfo(HttpClient.request(context, url(context, "/action/Picture", "SourceID=" + Uri.encode(sourceId)), 0, false, false));
    }

    public static GoodsDetail getGoodsDetail(Context context, String param) {
        return new GoodsDetail(HttpClient.request(context, url(context, "/weshop/item/WsItemDetail", param), 0, false, false));
    }

    public static CommentSubmitResult submitComment(Context context, String param, String content, String replyCommentId, String replyAuthorId) {
        // param is sent as given and comes first; the content and both reply ids are encoded.
        return new CommentSubmitResult(HttpClient.request(context, url(context, "/weshop/item/WsCommentAdd", param + "&Content=" + Uri.encode(content)
                + "&ReplyID=" + Uri.encode(replyCommentId) + "&ReplyUID=" + Uri.encode(replyAuthorId)), 0, false, false));
    }

    /** Posts a comment, a reply or an evaluation with its uploaded pictures' ids. */
    public static CommentSubmitResult submitComment(Context context, long shopId, String content, long replyId, long replyUserId, long targetId, String picIds, String params) {
        // Numeric ids go in as decimals and picIds is encoded; params, sent as given, ends the
        // query.
        return new CommentSubmitResult(HttpClient.request(context, url(context, "/weshop/item/WsCommentAdd", "ShopID=" + shopId + "&TargetID=" + targetId + "&Content=" + Uri.encode(content)
                + "&ReplyID=" + replyId + "&ReplyUID=" + replyUserId + "&PicIds=" + Uri.encode(picIds) + "&" + params), 0, false, false));
    }

    public static CommentPage fetchCommentList(Context context, String targetId, int page, int pageSize) {
        // targetId is encoded; page and size are sent as numbers.
        return new CommentPage(HttpClient.request(context, url(context, "/weshop/item/WsEvaluationList", "TargetID=" + Uri.encode(targetId) + "&Page=" + page + "&Size=" + pageSize), 0, false, false));
    }

    public static CommentPage getComments(Context context, String params, int page, int pageSize) {
        // params is sent as given, ahead of page and size.
        return new CommentPage(HttpClient.request(context, url(context, "/weshop/item/WsCommentList", params + "&Page=" + page + "&Size=" + pageSize), 0, false, false));
    }

    public static EvaluationInfo getEvaluationInfo(Context context, String params) {
        return new EvaluationInfo(HttpClient.request(context, url(context, "/weshop/order/WsOrderEvaluate", params), 0, false, false));
    }

    /** Uploads a chosen photo: an album's by its address, the camera's file as it is. */
    public static PicGroup uploadPicture(Context context, AlbumPhoto photo) throws Exception {
        // Only an album photo sends its address, encoded, as Url. A camera photo sends an empty
        // Url and puts its bytes in the body.
        String address = url(context, "/weshop/upload/WsPicUpload", "Url=" + (photo.type == 1 ? Uri.encode(photo.path) : ""));
        // An album photo needs no body, so it goes through the ordinary request path.
        if (photo.type == 1) return new PicGroup(HttpClient.request(context, address, 0, false, false));
        // A camera photo is sent directly, bypassing HttpClient: setDoOutput makes the request a
        // POST whose body is the file's raw bytes.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        OutputStream out = connection.getOutputStream();
        InputStream in = new FileInputStream(photo.path);
        byte[] buffer = new byte[8192];
        // Copies the file in 8192-byte chunks until read returns -1 at its end.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        out.close();
        // The answer is read whole with the same buffer, decoded as UTF-8 and parsed as JSON. Any
        // I/O or JSON error propagates to the caller.
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        in = connection.getInputStream();
        for (int n; (n = in.read(buffer)) > 0; ) answer.write(buffer, 0, n);
        in.close();
        return new PicGroup(new DocElement(new JSONObject(answer.toString("UTF-8"))));
    }

    public static StatusResult deleteComment(Context context, String commentId) {
        // Only the answer's StatusInfo object becomes the result.
        return new StatusResult(HttpClient.request(context, url(context, "/weshop/item/WsCommentDelete", "CommentID=" + Uri.encode(commentId)), 0, false, false).getJsonObject("StatusInfo"));
    }

    public static ImageResult fetchImage(Context context, String imageUrl) {
        return new ImageResult(HttpClient.request(context, url(context, "/weshop/shop/WsHeadImage", "Url=" + Uri.encode(imageUrl)), 0, false, false));
    }

    public static ShopHomeInfo getShopHome(Context context, String param) {
        return new ShopHomeInfo(HttpClient.request(context, url(context, "/weshop/shop/WsShopHome", param), 0, false, false));
    }

    public static ApiResult requestForm(Context context, int zid, int actionId, String sourceId, String param, ActionItem action, boolean useCache) {
        // zid and actionId are sent as decimals, sourceId is encoded, and param follows as given.
        // cacheTime comes from the action, and useCache picks whether the cache may serve the
        // answer.
        return new ApiResult(HttpClient.request(context, url(context, "/action/Form", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId) + "&" + param),
                action.cacheTime, useCache, false));
    }

    /** Sends a form's values with the button pressed; the answer's actions come a page at a time. */
    public static StatusResult submitForm(Context context, ActionItem form, ActionItem button, ArrayList<KeyValuePair> values, int page) {
        // Form, button and page identify the submission. Each value then adds &key=value with both
        // parts encoded: key name with value a b gives &name=a%20b.
        StringBuilder params = new StringBuilder("ZID=" + form.zid + "&ActionID=" + form.actionId + "&SourceID=" + Uri.encode(form.sourceId) + "&Button=" + button.actionId + "&Page=" + page);
        for (KeyValuePair value : values) params.append("&").append(Uri.encode(value.key)).append("=").append(Uri.encode(value.value));
        return new StatusResult(HttpClient.request(context, url(context, "/action/FormSubmit", params.toString()), 0, false, false).getJsonObject("StatusInfo"));
    }

    public static AroundShopResult getAroundShops(Context context, int areaId, String keyword, int page, int pageSize) {
        // The keyword is encoded; the area id is sent as a number.
        return new AroundShopResult(HttpClient.request(context, url(context, "/weshop/shoploc/wslocshops", "AreaID=" + areaId + "&Keyword=" + Uri.encode(keyword) + "&Page=" + page + "&Size=" + pageSize), 0, false, false));
    }

    public static CityListInfo getAroundAreas(Context context) {
        return new CityListInfo(HttpClient.request(context, url(context, "/weshop/shoploc/wslocareas", ""), 0, false, false));
    }

    /** The address of a small map picture of a shop's place. */
    public static String buildMapUrl(Context context, int shopId, String latitude, String longitude) {
        // Built outside url, so it has no extension or common parameters, and latitude and
        // longitude go in unencoded. Shop 12 gives the base URL plus
        // /img/map-12.png?lat=...&lng=....
        return AppConfig.getBaseUrl(context, "") + "/img/map-" + shopId + ".png?lat=" + latitude + "&lng=" + longitude;
    }

    public static StatusResult getActionGroup(Context context, String groupId) {
        // The group id is sent unencoded.
        return new StatusResult(HttpClient.request(context, url(context, "/action/ActionGroup", "GroupID=" + groupId), 0, false, false).getJsonObject("StatusInfo"));
    }

    public static ListResult fetchList(Context context, ListParams params, String keyword, int page, int pageSize, String extraParam) {
        // The list id, item id and keyword are encoded; extraParam follows an ampersand as given
        // and comes last.
        return new ListResult(HttpClient.request(context, url(context, "/action/List", "ListID=" + Uri.encode(params.listId) + "&ItemID=" + Uri.encode(params.itemId)
                + "&Keyword=" + Uri.encode(keyword) + "&Page=" + page + "&Size=" + pageSize + "&" + extraParam), 0, false, false));
    }

    public static CouponListInfo loadListPage(Context context, String param, int page, int pageSize) {
        return new CouponListInfo(HttpClient.request(context, url(context, "/action/ItemList", param + "&Page=" + page + "&Size=" + pageSize), 0, false, false));
    }

    public static StatusResult deleteListItem(Context context, String param, String itemId) {
        return new StatusResult(HttpClient.request(context, url(context, "/action/ItemDelete", param + "&ID=" + Uri.encode(itemId)), 0, false, false).getJsonObject("StatusInfo"));
    }

    public static ShakeResult shake(Context context, String param) {
        return new ShakeResult(HttpClient.request(context, url(context, "/action/Shake", param), 0, false, false));
    }

    public static MyOrderInfo getMyOrders(Context context, String param, int pageSize, int page) {
        // This call names its size PageSize, where the other paged calls use Size.
        return new MyOrderInfo(HttpClient.request(context, url(context, "/weshop/order/WsMyOrders", param + "&PageSize=" + pageSize + "&Page=" + page), 0, false, false));
    }

    public static OrderDetailInfo getOrderDetail(Context context, String param) {
        return new OrderDetailInfo(HttpClient.request(context, url(context, "/weshop/order/WsOrderDetail", param), 0, false, false));
    }

    public static LogisticInfo getLogistics(Context context, String param) {
        return new LogisticInfo(HttpClient.request(context, url(context, "/weshop/order/WsLogistic", param), 0, false, false));
    }

    public static ShopCartInfo getShopCart(Context context) {
        return new ShopCartInfo(HttpClient.request(context, url(context, "/weshop/order/WsShopCartList", ""), 0, false, false));
    }

    public static SubmitOrderResult repriceOrder(Context context, String param) {
        return new SubmitOrderResult(HttpClient.request(context, url(context, "/weshop/order/WsOrderReprice", param), 0, false, false));
    }

    public static OrderCartInfo getOrderCart(Context context, String param) {
        return new OrderCartInfo(HttpClient.request(context, url(context, "/weshop/order/WsOrderCart", param), 0, false, false));
    }

    public static ReceiverListInfo getReceivers(Context context) {
        return new ReceiverListInfo(HttpClient.request(context, url(context, "/weshop/user/WsReceiverList", ""), 0, false, false));
    }

    public static StatusResult saveReceiver(Context context, ReceiverInfo info) {
        // The numbers and the default flag go in raw, with the flag as true or false. The post
        // code, address, name and mobile number are encoded.
        return new StatusResult(HttpClient.request(context, url(context, "/weshop/user/WsReceiverSave", "ID=" + info.id + "&Province=" + info.province
                + "&City=" + info.city + "&District=" + info.district + "&postCode=" + Uri.encode(info.postCode) + "&address=" + Uri.encode(info.address)
                + "&receiverName=" + Uri.encode(info.receiverName) + "&mobileNumber=" + Uri.encode(info.mobileNumber) + "&IsDefault=" + info.isDefault), 0, false, false).getJsonObject("StatusInfo"));
    }

    public static CityListInfo getCityList(Context context, int parentId) {
        return new CityListInfo(HttpClient.request(context, url(context, "/weshop/user/WsAreaList", "ParentID=" + parentId), 0, false, false));
    }

    public static FriendDynamicInfo getFriendDynamics(Context context, int page, int pageSize) {
        return new FriendDynamicInfo(HttpClient.request(context, url(context, "/weshop/friend/WsFriendDynamic", "Page=" + page + "&Size=" + pageSize), 0, false, false));
    }

    public static MessageHistoryInfo getMessages(Context context, String param) {
        return new MessageHistoryInfo(HttpClient.request(context, url(context, "/weshop/message/WsMessageHistory", param), 0, false, false));
    }

    public static StatusResult sendMessage(Context context, String param, String text) {
        return new StatusResult(HttpClient.request(context, url(context, "/weshop/message/WsMessageSend", param + "&Text=" + Uri.encode(text)), 0, false, false).getJsonObject("StatusInfo"));
    }

    public static StatusResult register(Context context, String user, String password) {
        // The user name and password are encoded into the query; the last request argument is true
        // here, as in checkNew.
        return new StatusResult(HttpClient.request(context, url(context, "/passport/UserReg", "u=" + Uri.encode(user) + "&p=" + Uri.encode(password)), 0, false, true).getJsonObject("StatusInfo"));
    }

    public static UserInfoResult getUserInfo(Context context) {
        return new UserInfoResult(HttpClient.request(context, url(context, "/weshop/user/WsUserInfo", ""), 0, false, false));
    }

    public static HomePageResult loadHomePage(Context context, String param, int page, int pageSize) {
        return new HomePageResult(HttpClient.request(context, url(context, "/weshop/user/WsHomePage", param + "&Page=" + page + "&Size=" + pageSize), 0, false, false));
    }

    /** Asks to become a member of the user's home. */
    public static ImageResult joinMember(Context context, String memberId) {
        return new ImageResult(HttpClient.request(context, url(context, "/weshop/user/WsJoinMember", "hpUid=" + Uri.encode(memberId)), 0, false, false));
    }

    /** New content since lastId, or null when there is none. */
    public static AlarmInfo checkNew(Context context, long lastId) {
        DocElement answer = HttpClient.request(context, url(context, "/utility/CheckNew", "LastID=" + lastId), 0, false, true);
        // The same answer both decides, by its HasNew flag, and fills the AlarmInfo; without new
        // content the caller gets null.
        return answer.flag("HasNew") ? new AlarmInfo(answer) : null;
    }

    public static PayResponse getPayConfig(Context context, long tid) {
        // The order's transaction id goes in as a decimal.
        return new PayResponse(HttpClient.request(context, url(context, "/weshop/order/WsOrderPay", "TID=" + tid), 0, false, false));
    }

    public static void showDialog(Activity activity, String title, String text, int icon) {
        // A plain message dialog whose OK only closes it.
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(text).setPositiveButton(R.string.title_action_ok, null).show();
    }

    /** On the pay-type list, OK on a payment's message also closes the list. */
    public static void showDialog(PaylistActivity activity, String title, String text, int icon) {
        // Java picks this overload when the argument's static type is PaylistActivity, so OK runs
        // PayDialogClickListener instead of just closing.
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(text).setPositiveButton(R.string.title_action_ok, new PayDialogClickListener(activity)).show();
    }

    public static Dialog showProgress(Activity activity, String title, String message, boolean cancelable) {
        // An indeterminate progress dialog; cancelable decides whether back can close it.
        return ProgressDialog.show(activity, title, message, true, cancelable);
    }

    /** A picture's address at the size that it is shown in. */
    public static String getImageUrl(Context context, String imageUrl, int width, int height) {
        // An empty address stays empty. Otherwise the size joins with ? or &, depending on whether
        // the address already has a query: p.jpg at 100 by 80 gives p.jpg?w=100&h=80, and p?id=3
        // gives p?id=3&w=100&h=80.
        return imageUrl.equals("") ? "" : imageUrl + (imageUrl.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    public static String getImageUrlByWidth(Context context, String imageUrl, int width) {
        // Same joining rule as getImageUrl, with the width alone: p.jpg at 200 gives p.jpg?w=200.
        return imageUrl.equals("") ? "" : imageUrl + (imageUrl.indexOf('?') < 0 ? "?" : "&") + "w=" + width;
    }

    /**
     * Reads a link of a page. Server links (Jump.aspx) name an action of the page, an action group,
     * a reload, or a whole action, which runs at once; "actionitems:n" opens action group n.
     */
    public static UrlAction resolveUrl(final Context context, String link) {
        // The result starts at its defaults; only the branches below change it, and load acts only
        // on handled.
        UrlAction result = new UrlAction();
        // An action group is fetched on a new thread and shown on the main thread, while the call
        // returns the default result at once. context must be an Activity for the dialog. A failed
        // fetch gives null, so the dialog shows the load error message with OK.
        if (link.startsWith("actionitems:")) {
            final String groupId = link.substring("actionitems:".length());
            final Handler handler = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                public void run() {
                    StatusResult group;
                    try {
                        // Any exception here, not only a network one, becomes null.
                        group = getActionGroup(context, groupId);
                    } catch (Exception e) {
                        group = null;
                    }
                    final StatusResult actions = group;
                    handler.post(new Runnable() {
                        public void run() {
                            ActionLauncher.showError((Activity) context, actions == null ? context.getString(R.string.load_error) : actions.message, actions);
                        }
                    });
                }
            }).start();
        } else if (link.startsWith(AppConfig.getBaseUrl(context, "")) && link.indexOf("Jump.aspx?") >= 0) {
            // Only links under the server base URL that contain Jump.aspx? get here. Their query
            // is checked in the order Action, ActionGroup, then Reload=1, and the first one
            // present wins.
            Uri uri = Uri.parse(link);
            if (uri.getQueryParameter("Action") != null) {
                result.type = UrlActionType.ACTION;
                result.value = uri.getQueryParameter("Action");
            } else if (uri.getQueryParameter("ActionGroup") != null) {
                result.type = UrlActionType.ACTIONGROUP;
                result.value = uri.getQueryParameter("ActionGroup");
            } else if ("1".equals(uri.getQueryParameter("Reload"))) {
                result.reload = true;
                // A missing Url or NavID becomes an empty string rather than null.
                result.url = uri.getQueryParameter("Url") == null ? "" : uri.getQueryParameter("Url");
                result.navId = uri.getQueryParameter("NavID") == null ? "" : uri.getQueryParameter("NavID");
            } else {
                // Otherwise the whole query becomes a JSON object read by ActionItem under its own
                // keys, such as Type, Url and ID. It is launched at once with no inner item;
                // handled stays false, so load does nothing more.
                HashMap<String, String> query = new HashMap<String, String>();
                for (String name : uri.getQueryParameterNames()) query.put(name, uri.getQueryParameter(name));
                ActionLauncher.launch(context, new ActionItem(new DocElement(new JSONObject(query))), null);
            }
        } else {
            // Anything else, including base-URL links without Jump.aspx?, counts as handled only
            // when it is http or https, which load then opens with ACTION_VIEW.
            result.handled = link.startsWith("http://") || link.startsWith("https://");
        }
        return result;
    }
}
