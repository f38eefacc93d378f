package app.common;

import android.view.View;
import android.widget.PopupMenu;

import com.norroro.social.network.allinone.R;

import java.io.File;

import app.feed.MediaListAdapter;
import app.pinned.handlers.FileMenuListener;

/**
 * The "more" button of a downloaded file's row. Kind 1 (the pinned downloader's list) opens the
 * file menu at the button; FileMenuListener handles its items.
 */
public final class FileClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaListAdapter adapter;
    public final File file;

    public FileClickListener(int kind, MediaListAdapter adapter, File file) {
        this.kind = kind;
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_video, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new FileMenuListener(view, this.adapter, this.file));
        popupMenu.show();
    }
}
