/*
 * Single-method callback that receives a MenuItem and returns nothing.
 */
package menu;

import android.view.MenuItem;

public interface OnMenuItemClickListener {
    void onMenuItemClick(MenuItem menuItem);
}
