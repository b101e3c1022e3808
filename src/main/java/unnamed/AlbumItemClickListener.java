/*
 * Opens the album screen when an item in the detail page's picture list is tapped, passing every
 * picture of the current goods as a string array.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2398887.AlbumActivity;
import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * 大图item点击事件监听
 */
public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView view;

    /**
     * 构造函数
     *
     * @param view 详情页View
     */
    public AlbumItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        // The detail page's activity is both the Intent's context and the caller of startActivity;
        // the tapped position is not passed, so the album gets only the whole list, with isExtends
        // set to true.
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", WeShopDetailPageView.getDetailData(view).goodsInfo.picList.toArray(new String[0]));
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }
}
