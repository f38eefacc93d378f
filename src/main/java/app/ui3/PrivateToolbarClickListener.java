/*
 * Handles three PrivateActivity toolbar buttons, chosen by action. Action 0 resets the screen and
 * recreates it. Action 1 either leaves the loaded page view or performs back navigation. Any other
 * value opens the incognito popup menu. It reads and writes the activity's loading flag and views
 * directly.
 */
package app.ui3;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import com.norroro.social.network.allinone.R;
import com.dornerel.mapobed.PrivateActivity;

public final class PrivateToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final PrivateActivity activity;

    public PrivateToolbarClickListener(PrivateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.loading = false;
                activity.homeButton.setImageResource(R.drawable.ic_baseline_home_24);
                activity.searchBox.setText(null);
                activity.recreate();
                break;
            case 1:
                // While a page is loaded, this hides the web view and refresh layout and brings
                // back the logo and titles instead of navigating back.
                if (activity.loading) {
                    activity.homeButton.setImageResource(R.drawable.ic_baseline_arrow_back_24);
                    activity.loading = false;
                    activity.searchBox.setText(null);
                    activity.logoImage.setVisibility(View.VISIBLE);
                    activity.titleText.setVisibility(View.VISIBLE);
                    activity.subtitleText.setVisibility(View.VISIBLE);
                    activity.deleteCookieButton.setVisibility(View.INVISIBLE);
                    activity.webView.setVisibility(View.GONE);
                    activity.refreshLayout.setVisibility(View.GONE);
                } else {
                    activity.onBackPressed();
                }
                break;
            default: {
                PopupMenu menu = new PopupMenu(activity, view);
                // Menu item clicks go to the activity itself.
                menu.setOnMenuItemClickListener(activity);
                menu.inflate(R.menu.menu_incognito);
                // setForceShowIcon exists only from API level 29, so on older devices icons are
                // not forced on.
                if (Build.VERSION.SDK_INT >= 29) menu.setForceShowIcon(true);
                menu.show();
            }
            break;
        }
    }
}
