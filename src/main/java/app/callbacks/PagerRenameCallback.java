package app.callbacks;

import com.norroro.social.network.allinone.Lite;

import java.io.File;

import app.download.DownloadFileUtils;
import app.download.FileNameListener;
import app.feed.VideoPagerAdapter;

/**
 * After a rename from the video player's menu: the page at position plays the renamed file (the
 * rename moves it into the download root folder) and its model shows the new name.
 */
public final class PagerRenameCallback implements FileNameListener {
    public final int position;
    public final VideoPagerAdapter adapter;

    public PagerRenameCallback(int position, VideoPagerAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onFileRenamed(String newName) {
        adapter.files.set(position, new File(DownloadFileUtils.rootDir, newName));
        Lite.fileModels.get(position).setName(newName);
        adapter.notifyDataSetChanged();
    }
}
