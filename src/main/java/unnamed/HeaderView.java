/*
 * Inflates the header layout into itself. It exposes the header container and its title text view
 * as public fields, so callers can change them directly. The activity argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

public final class HeaderView extends LinearLayout
{
	public View contentView;
	public TextView titleView;
	
	public HeaderView(BaseActivity activity, Context context)
    {
        super(context);
        inflate(context, R.layout.header, this);
        
        this.contentView = findViewById(R.id.header);
        this.titleView = (TextView)findViewById(R.id.headerTitle);
    }
}
