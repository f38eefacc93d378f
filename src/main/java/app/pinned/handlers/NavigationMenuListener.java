/*
 * Menu click handler for MainActivity in which the index picks the screen: index 0 opens
 * AllDownloader and every other index opens PinnedActivity, both started from the stored activity.
 */
package app.pinned.handlers;

import android.content.Intent;
import android.view.MenuItem;

import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.taltatia.pintolisttwainlabs.MainActivity;
import com.taltatia.pintolisttwainlabs.PinnedActivity;

public final class NavigationMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int index;
    public final MainActivity activity;

    public NavigationMenuListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Both branches return true, so the menu treats the click as consumed. For example, index
        // 3 falls to default and opens PinnedActivity.
        switch (this.index) {
            case 0:
                MenuItem menuItem2 = MainActivity.bookmarkItem;
                MainActivity mainActivity = this.activity;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, AllDownloader.class));
                return true;
            default:
                MenuItem menuItem3 = MainActivity.bookmarkItem;
                MainActivity mainActivity2 = this.activity;
                mainActivity2.getClass();
                mainActivity2.startActivity(new Intent(mainActivity2, PinnedActivity.class));
                return true;
        }
    }
}
