package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's coupons, with the coupons received that wait for an answer.
 */
public final class CouponListResponse extends PageResult {
    public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
    public ArrayList<CouponItem> moreCoupons = new ArrayList<CouponItem>();
    public PageInfo pageInfo;

    public CouponListResponse(DocElement e) {
        super(e);
        for (DocElement coupon : e.list("Coupons")) coupons.add(new CouponItem(coupon));
        // Received coupons go into moreCoupons, apart from the user's own.
        for (DocElement coupon : e.list("Received")) moreCoupons.add(new CouponItem(coupon));
        // Unlike CouponListInfo, pageInfo is null when the answer has no PageInfo.
        pageInfo = e.json.has("PageInfo") ? new PageInfo(e.getJsonObject("PageInfo")) : null;
    }
}
