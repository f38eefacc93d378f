/*
 * Click handler for MainActivity with two uses picked by index. The share banner logs a click and
 * sends a fixed promotional text through an ACTION_SEND intent. Any other index opens the
 * navigation drawer from the start edge.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.MainActivity;

public final class ShareClickListener implements View.OnClickListener
{
    public final int index;
    public final MainActivity activity;

    public ShareClickListener(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Index 0 shares the app through a plain-text ACTION_SEND intent. Any other index
        // opens the drawer instead.
        switch (this.index) {
            default: {
                this.activity.drawerLayout.openDrawer(GravityCompat.START);
                break;
            }
            case 0: {
                // The click is logged before the intent starts, so it counts even if the user
                // backs out of sharing.
                Lite.logClickEvent("ShareBannerBottom");
                final MainActivity activity = this.activity;
                // ACTION_SEND with text/plain lets any app that accepts shared plain text take the
                // message.
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Download Lite - the best social and messenger app! Now just one app for all your social networks, messenger apps and games. Click to download now https://play.google.com/store/apps/details?id=com.norroro.social.network.allinone");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
