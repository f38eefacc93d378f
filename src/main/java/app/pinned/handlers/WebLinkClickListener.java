/*
 * Opens WebViewActivity on a site chosen by index when a MainActivity button is tapped. Index 0
 * uses the activity's facebookUrl, 1 its instagramUrl, 2 its twitterUrl, and any other index the
 * fixed YouTube home page. Each launch also puts FROM_ACTIVITY set to Main into the intent.
 */
package app.pinned.handlers;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.taltatia.pintolisttwainlabs.MainActivity;
import com.taltatia.pintolisttwainlabs.WebViewActivity;

public final class WebLinkClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public WebLinkClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The site URLs are read from the activity when the tap happens, not when the listener is
        // built, so later changes to those fields take effect.
        switch (this.index) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intent intent = new Intent(mainActivity, WebViewActivity.class);
                intent.putExtra("link", mainActivity.facebookUrl);
                intent.putExtra("FROM_ACTIVITY", "Main");
                mainActivity.startActivity(intent);
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intent intent2 = new Intent(mainActivity2, WebViewActivity.class);
                intent2.putExtra("FROM_ACTIVITY", "Main");
                intent2.putExtra("link", mainActivity2.instagramUrl);
                mainActivity2.startActivity(intent2);
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                Intent intent3 = new Intent(mainActivity3, WebViewActivity.class);
                intent3.putExtra("FROM_ACTIVITY", "Main");
                intent3.putExtra("link", mainActivity3.twitterUrl);
                mainActivity3.startActivity(intent3);
                return;
            default:
                MainActivity mainActivity4 = this.activity;
                Intent intent4 = new Intent(mainActivity4, WebViewActivity.class);
                intent4.putExtra("FROM_ACTIVITY", "Main");
                MenuItem menuItem = MainActivity.bookmarkItem;
                // The URL here is a constant, so index 3 and up, and negative indexes, all open
                // the same page.
                intent4.putExtra("link", "https://www.youtube.com/");
                mainActivity4.startActivity(intent4);
                return;
        }
    }
}
