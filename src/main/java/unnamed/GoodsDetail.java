/*
 * Parses a goods page answer: first the common page fields, then the goods info, the SKUs, the
 * shop block and the page config. Each part comes from its own sub-object, so an absent part gives
 * empty values rather than null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Goods as their page shows them: the goods (title, price, description, pictures), their SKUs,
 * their shop's block (owner, phone, head picture, links, pictures, latest comments, buyers) and
 * how the page shows.
 */
public final class GoodsDetail extends PageResult {
    public GoodsInfo goodsInfo;
    public ArrayList<String> skuIds = new ArrayList<String>();
    public ArrayList<String> skuTitles = new ArrayList<String>();
    public ShopData shopData;
    public PageConfig pageConfig;

    public GoodsDetail(DocElement e) {
        super(e);
        goodsInfo = new GoodsInfo(e.getJsonObject("GoodsInfo"));
        // Each SKU adds one id and one title, so skuIds and skuTitles stay the same size and match
        // by index.
        for (DocElement sku : e.list("Skus")) {
            skuIds.add(sku.text("ID"));
            skuTitles.add(sku.text("Title"));
        }
        shopData = new ShopData(e.getJsonObject("Shop"));
        pageConfig = new PageConfig(e.getJsonObject("Config"));
    }

    public static final class GoodsInfo {
        public String title, price, description;
        public ArrayList<String> picList;

        GoodsInfo(DocElement e) {
            title = e.text("Title");
            price = e.text("Price");
            description = e.text("Description");
            picList = e.strings("PicList");
        }
    }

    public static final class ShopData {
        public ShopInfo shopInfo;
        public ArrayList<LinkItem> linkItems = new ArrayList<LinkItem>();
        public ArrayList<String> pictures;
        /**
         * Comments are kept inside a holder that is created here, so it is never null.
         */
        public CommentHolder commentHolder = new CommentHolder();
        public ArrayList<PicItem> buyers = new ArrayList<PicItem>();

        ShopData(DocElement e) {
            // ShopInfo reads the same Shop object, not a sub-object, so its names sit beside
            // Links, Pictures, Comments and Buyers.
            shopInfo = new ShopInfo(e);
            for (DocElement link : e.list("Links")) linkItems.add(new LinkItem(link));
            pictures = e.strings("Pictures");
            for (DocElement comment : e.list("Comments")) commentHolder.comments.add(new Comment(comment));
            for (DocElement buyer : e.list("Buyers")) buyers.add(new PicItem(buyer));
        }
    }

    public static final class ShopInfo {
        public String shopId, name, phone;
        public long ownerUid, ownerHomeUid;
        public ActionItem phoneAction;
        public HeadImage headImage = new HeadImage();

        ShopInfo(DocElement e) {
            shopId = e.text("ShopID");
            name = e.text("Name");
            phone = e.text("Phone");
            ownerUid = e.integer("OwnerUID");
            ownerHomeUid = e.integer("OwnerHomeUID");
            // Always built, even without PhoneAction, from an empty object.
            phoneAction = new ActionItem(e.getJsonObject("PhoneAction"));
            headImage.url = e.text("HeadImage");
        }
    }

    /**
     * Only the head image address, filled in by ShopInfo from HeadImage.
     */
    public static final class HeadImage {
        public String url;
    }

    public static final class CommentHolder {
        public ArrayList<Comment> comments = new ArrayList<Comment>();
    }
}
