/*
 * Binds a loaded DetailData onto the widgets of a CommodityDetailPageView, then shows the detail
 * content through the view's activity. run first passes description, shop title, pictures,
 * summary, tagline and related items to the view's static setters. Later steps read values back
 * through the view's getters, such as the picture array and the actions that decide which buttons
 * get listeners. Optional text fields are applied only when non-empty, and most optional rows are
 * hidden when empty. The click listeners created here keep this task and read its view, data and
 * activity when clicked.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CommodityDetailPageView;

public final class DetailBindTask
  implements Runnable
{
  /**
   * These three fields are package-visible so the listener classes created in run can reach the
   * view, data and activity after binding.
   */
  final CommodityDetailPageView view;
  final DetailData data;
  final Activity activity;

  public DetailBindTask(CommodityDetailPageView view, DetailData data, Activity activity)
  {
    this.view = view;
    this.data = data;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // With null data nothing is bound, yet showContent at the end still runs.
    if (this.data != null)
    {
      CommodityDetailPageView.setDescription(this.view, this.data.info.description);
      CommodityDetailPageView.setTitle(this.view, this.data.shop.title);
      CommodityDetailPageView.setPics(this.view, this.data.info.pics);
      CommodityDetailPageView.setSummary(this.view, this.data.second.summary);
      CommodityDetailPageView.setTagline(this.view, this.data.brand.tagline);
      CommodityDetailPageView.setRelated(this.view, this.data.related);
      if (this.data.info != null)
      {
        // Only the first picture is displayed. An empty first entry leaves the picture view and
        // its size untouched and installs no click listener.
        if (!CommodityDetailPageView.getPics(this.view)[0].equals(""))
        {
          // The picture is a square at 95 percent of the activity's screenWidth, in integer math.
          // A width of 720 gives 720 * 95 / 100 = 684 for both sides, and 1080 gives 1026.
          int picSize = CommodityDetailPageView.getActivity(this.view).screenWidth * 95 / 100;
          CommodityDetailPageView.getPicView(this.view).getLayoutParams().width = picSize;
          CommodityDetailPageView.getPicView(this.view).getLayoutParams().height = picSize;
          // The same size goes to ApiClient.getImageUrl and to loadImage, along with the
          // activity's defaultImage, so the requested image matches the resized view.
          CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, CommodityDetailPageView.getPics(this.view)[0], picSize, picSize), CommodityDetailPageView.getPicView(this.view), CommodityDetailPageView.getActivity(this.view).defaultImage, picSize, picSize, null, 0);
          CommodityDetailPageView.getPicView(this.view).setOnClickListener(new PicListClickListener(this));
        }
        // Title, price and subtitle are set only when non-empty. An empty value does not clear
        // them, so the view keeps whatever text it already had.
        if (!this.data.info.title.equals(""))
          CommodityDetailPageView.getTitleView(this.view).setText(this.data.info.title);
        if (!this.data.info.price.equals(""))
          CommodityDetailPageView.getPriceView(this.view).setText(this.data.info.price);
        if (!this.data.info.subtitle.equals(""))
          CommodityDetailPageView.getSubtitleView(this.view).setText(this.data.info.subtitle);
        // Old price, tag, stock and shipping follow one pattern: shown with their text when
        // non-empty, set to GONE otherwise.
        if (!this.data.info.oldPrice.equals(""))
        {
          CommodityDetailPageView.getOldPriceView(this.view).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getOldPriceView(this.view).setText(this.data.info.oldPrice);
          // strike-through
          CommodityDetailPageView.getOldPriceView(this.view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else
          CommodityDetailPageView.getOldPriceView(this.view).setVisibility(View.GONE);
        if (!this.data.info.tag.equals(""))
        {
          CommodityDetailPageView.getTagView(this.view).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getTagView(this.view).setText(this.data.info.tag);
        }
        else
          CommodityDetailPageView.getTagView(this.view).setVisibility(View.GONE);
        if (!this.data.info.stock.equals(""))
        {
          CommodityDetailPageView.getStockView(this.view).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getStockView(this.view).setText(this.data.info.stock);
        }
        else
          CommodityDetailPageView.getStockView(this.view).setVisibility(View.GONE);
        if (!this.data.info.shipping.equals(""))
        {
          CommodityDetailPageView.getShipView(this.view).setVisibility(View.VISIBLE);
          CommodityDetailPageView.getShipView(this.view).setText(this.data.info.shipping);
        }
        else
          CommodityDetailPageView.getShipView(this.view).setVisibility(View.GONE);
        // The buy button shows only when the data carries a button spec, the view holds a buy
        // action and the spec is visible. Each other case hides it.
        if ((this.data.info.buyButton != null) && (CommodityDetailPageView.getBuyAction(this.view) != null))
        {
          if (this.data.info.buyButton.visible)
          {
            CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.VISIBLE);
            CommodityDetailPageView.getBuyButton(this.view).setClickable(true);
            CommodityDetailPageView.getBuyButtonText(this.view).setText(this.data.info.buyButton.text);
            // A disabled spec keeps the button visible and clickable but gray, and no click
            // listener is set here.
            if (!this.data.info.buyButton.disabled)
            {
              // Style 0 maps to gray, 1 to orange and 2 to red. Any other number leaves the
              // current background as it is.
              switch (this.data.info.buyButton.style)
              {
              case 0:
                CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.button_style_gray);
                break;
              case 1:
                CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.button_style_orange);
                break;
              case 2:
                CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.button_style_red);
                break;
              default:
                break;
              }
              // The listener reads the buy action from the view at click time, not the one checked
              // above.
              CommodityDetailPageView.getBuyButton(this.view).setOnClickListener(new BuyActionClickListener(this));
            }
            else
              CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(R.drawable.button_style_gray);
          }
          else
            CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
        }
        else
          CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
        // An empty shop name hides the whole shop block. Otherwise address and phone are set only
        // when non-empty.
        if (this.data.shop.name.equals(""))
          CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.GONE);
        else
        {
          CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.VISIBLE);
          if (!this.data.shop.name.equals(""))
            CommodityDetailPageView.getShopNameView(this.view).setText(this.data.shop.name);
          if (!this.data.shop.address.equals(""))
            CommodityDetailPageView.getShopAddressView(this.view).setText(this.data.shop.address);
          if (!this.data.shop.phone.equals(""))
            CommodityDetailPageView.getShopPhoneView(this.view).setText(this.data.shop.phone);
          // The block becomes clickable only when the view has a shop action.
          if (CommodityDetailPageView.getShopAction(this.view) != null)
            CommodityDetailPageView.getShopLayout(this.view).setOnClickListener(new ShopActionClickListener(this));
        }
        // The second button repeats the buy-button rules using data.second.button and the view's
        // second action. It is hidden unless spec, action and visibility all hold, and it is gray
        // without a listener when disabled.
        if ((this.data.second.button != null) && (CommodityDetailPageView.getSecondAction(this.view) != null))
        {
          if (this.data.second.button.visible)
          {
            CommodityDetailPageView.getSecondButton(this.view).setVisibility(View.VISIBLE);
            CommodityDetailPageView.getSecondButton(this.view).setClickable(true);
            CommodityDetailPageView.getSecondButtonText(this.view).setText(this.data.second.button.text);
            if (!this.data.second.button.disabled)
            {
              switch (this.data.second.button.style)
              {
              case 0:
                CommodityDetailPageView.getSecondButton(this.view).setBackgroundResource(R.drawable.button_style_gray);
                break;
              case 1:
                CommodityDetailPageView.getSecondButton(this.view).setBackgroundResource(R.drawable.button_style_orange);
                break;
              case 2:
                CommodityDetailPageView.getSecondButton(this.view).setBackgroundResource(R.drawable.button_style_red);
                break;
              default:
                break;
              }
              CommodityDetailPageView.getSecondButton(this.view).setOnClickListener(new SecondActionClickListener(this));
            }
            else
              CommodityDetailPageView.getSecondButton(this.view).setBackgroundResource(R.drawable.button_style_gray);
          }
          else
            CommodityDetailPageView.getSecondButton(this.view).setVisibility(View.GONE);
        }
        else
          CommodityDetailPageView.getSecondButton(this.view).setVisibility(View.GONE);
        // An empty brand name hides the brand block along with its picture, logo and button.
        if (this.data.brand.name.equals(""))
          CommodityDetailPageView.getBrandLayout(this.view).setVisibility(View.GONE);
        else
        {
          CommodityDetailPageView.getBrandLayout(this.view).setVisibility(View.VISIBLE);
          if (!this.data.brand.picUrl.equals(""))
          {
            // The size comes from the picture view's width passed to NetworkUtil.dipToPx. getWidth
            // returns 0 for a view that has not been laid out yet.
            int brandPicSize = NetworkUtil.dipToPx(this.activity, CommodityDetailPageView.getBrandPicView(this.view).getWidth());
            CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, this.data.brand.picUrl, brandPicSize, brandPicSize), CommodityDetailPageView.getBrandPicView(this.view), CommodityDetailPageView.getActivity(this.view).defaultImage, brandPicSize, brandPicSize, null, 0);
          }
          if (!this.data.brand.name.equals(""))
            CommodityDetailPageView.getBrandNameView(this.view).setText(this.data.brand.name);
          if (!this.data.brand.logo.equals(""))
          {
            // a bundled drawable is used if one matches, otherwise the logo is downloaded
            int logoId = NetworkUtil.getDrawableId(CommodityDetailPageView.getActivity(this.view), this.data.brand.logo);
            // Unlike the other images, a downloaded logo is not passed through
            // ApiClient.getImageUrl. It uses the logo view's current width and height, with png
            // and 1 as the last arguments.
            if (logoId == 0)
              CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, this.data.brand.logo, CommodityDetailPageView.getBrandLogoView(this.view), CommodityDetailPageView.getActivity(this.view).defaultImage, CommodityDetailPageView.getBrandLogoView(this.view).getWidth(), CommodityDetailPageView.getBrandLogoView(this.view).getHeight(), "png", 1);
            else
              CommodityDetailPageView.getBrandLogoView(this.view).setImageResource(logoId);
          }
          // Without a brand action the button gets no listener, but the block still shows.
          if (CommodityDetailPageView.getBrandAction(this.view) != null)
            CommodityDetailPageView.getBrandButton(this.view).setOnClickListener(new BrandActionClickListener(this));
        }
        // Related items show only for a non-null, non-empty list whose first entry has an image
        // URL. The adapter then reads its list back through getRelatedItems.
        if ((this.data.related != null) && (this.data.related.size() != 0) && (!this.data.related.get(0).imageUrl.equals("")))
        {
          CommodityDetailPageView.getRelatedLayout(this.view).setVisibility(View.VISIBLE);
          RelatedItemsAdapter relatedItemsAdapter = new RelatedItemsAdapter(this.view, CommodityDetailPageView.getActivity(this.view));
          CommodityDetailPageView.getRelatedList(this.view).setAdapter(relatedItemsAdapter);
        }
        else
          CommodityDetailPageView.getRelatedLayout(this.view).setVisibility(View.GONE);
        // Whenever info is present, the favorite button gets its image and a ShareClickListener
        // that opens sharing.
        CommodityDetailPageView.getFavButton(this.view).setImageResource(R.drawable.fav_button);
        CommodityDetailPageView.getFavButton(this.view).setOnClickListener(new ShareClickListener(this));
      }
    }
    // Shows the detail object held by the view, which this task does not change.
    CommodityDetailPageView.getActivity(this.view).showContent(CommodityDetailPageView.getDetail(this.view));
  }
}
