/*
 * Opens the video page's overflow menu for the file at the captured position. Menu choices go to a
 * FileMenuItemListener in mode 1, which gets the adapter, anchor view, position and file.
 */
package app.feed;

import android.view.View;
import android.widget.PopupMenu;

import com.norroro.social.network.allinone.R;

import java.io.File;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final VideoPagerAdapter adapter;
    public final int position;

    public MoreMenuClickListener(VideoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override

    public final void onClick(View view) {
        int position = this.position;
        VideoPagerAdapter adapter = this.adapter;

        // The file is taken from the adapter's list at tap time, so the position must still be
        // valid for that list.
        File file = (File) adapter.files.get(position);

        PopupMenu popup = new PopupMenu(view.getContext(), view);

        popup.getMenuInflater().inflate(R.menu.menu_video, popup.getMenu());
        popup.show();
        // Setting the listener after show() still works, because it is only read when a menu item
        // is clicked.
        popup.setOnMenuItemClickListener(new FileMenuItemListener(adapter, view, position, file, 1));


    }
}
