/*
 * Shows the title and, when an ImageURL is given, the picture. The button sends the title as plain
 * text through the system chooser, with the URL of the inherited actionItem appended when that URL
 * is non-empty. actionItem must therefore be set before the button is tapped.
 */
package cn.zhui.client2398887;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sharing a page or goods: shows its title and picture, and hands them on to the system's share.
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected void showView(Intent intent) {
        final String title = intent.getStringExtra("Title");
        String imageUrl = intent.getStringExtra("ImageURL");
        header.titleView.setText(R.string.menu_match_share);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(title);
        page.addView(text);
        // A null or empty URL leaves out the picture; otherwise it is a square half the screen
        // width, e.g. 360 px on a 720 px screen.
        if (imageUrl != null && !imageUrl.equals("")) {
            ImageView image = new ImageView(this);
            page.addView(image, new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2));
            imageLoader.loadImage(this, imageUrl, image, defaultImage, 0, 0, null, 0);
        }
        Button share = new Button(this);
        share.setText(R.string.menu_match_share);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The subject is the title alone; the text adds the URL after a space, so title T
                // and URL U give "T U", and an empty URL gives just "T".
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title)
                        .putExtra(Intent.EXTRA_TEXT, actionItem.url.equals("") ? title : title + " " + actionItem.url);
                startActivity(Intent.createChooser(send, getString(R.string.menu_match_share)));
            }
        });
        page.addView(share);
        touchLayout.addView(page);
    }
}
