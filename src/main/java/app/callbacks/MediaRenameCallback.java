package app.callbacks;

import com.norroro.social.network.allinone.Lite;

import app.download.FileNameListener;
import app.feed.MediaAdapter;

/**
 * After a rename from the downloaded-files list: the row at position shows the new name.
 */
public final class MediaRenameCallback implements FileNameListener {
    public final MediaAdapter adapter;
    public final int position;

    public MediaRenameCallback(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFileRenamed(String newName) {
        Lite.fileModels.get(position).setName(newName);
        adapter.notifyDataSetChanged();
    }
}
