/*
 * On click, opens ImageViewDialogActivity from the action view's activity. Only the sub-item's
 * source id is passed, under SourceID, so the dialog must find the image from that id alone.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.ImageViewDialogActivity;
import cn.zhui.client2398887.view.ActionView;

//查看图片的动作点击事件
public final class ImageViewClickListener implements android.view.View.OnClickListener
{
	private ActionView actionView;
	private ActionSubItem item;

	//构造一个图片动作点击事件
	public ImageViewClickListener(ActionView actionView, ActionSubItem item){
		this.actionView = actionView;
		this.item = item;
	}
	
  //点击响应
  public final void onClick(View v)
  {
	  //生成一个Intent
    Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
    //传入SourceID
    intent.putExtra("SourceID", this.item.sourceId);
    //启动初始化好传递好参数的图片显示
    ActionView.getActivity(actionView).startActivity(intent);
  }
}
