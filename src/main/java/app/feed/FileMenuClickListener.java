/*
 * Opens a popup menu of file actions for one MediaAdapter row when its anchor view is clicked.
 * Menu choices are handed to FileMenuItemListener in mode 0, together with the row's position and
 * a File built from the model's path.
 */
package app.feed;

import android.view.View;
import android.widget.PopupMenu;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.FileModel;

import java.io.File;

public final class FileMenuClickListener implements View.OnClickListener {
    public final FileModel file;
    public final int position;
    public final MediaAdapter adapter;

    public FileMenuClickListener(MediaAdapter adapter, FileModel file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int pos = position;
        MediaAdapter adapter = this.adapter;
        // getClass() throws NullPointerException when adapter is null, before any menu is built.
        adapter.getClass();
        File listFile = new File(file.getPath());
        PopupMenu popummenu = new PopupMenu(view.getContext(), view);
        popummenu.getMenuInflater().inflate(R.menu.menu_video, popummenu.getMenu());
        popummenu.show();
        popummenu.setOnMenuItemClickListener(new FileMenuItemListener(adapter, view, pos, listFile, 0));
    }
}
