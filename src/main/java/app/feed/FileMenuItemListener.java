/*
 * Handles choices from a file's popup menu: delete after a confirm dialog, share, rename and open
 * the download location. The type field decides what owner is: 0 means a MediaAdapter, and any
 * other value means a VideoPagerAdapter. The two branches differ only in the owner cast, the
 * DeleteConfirmListener mode (0 or 1) and the rename callback class. onMenuItemClick returns true
 * for the four known item ids and false otherwise.
 */
package app.feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.callbacks.MediaRenameCallback;
import app.callbacks.PagerRenameCallback;
import app.download.DownloadFileUtils;
import app.files.FileActions;

import com.norroro.social.network.allinone.R;

import java.io.File;

public final class FileMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final View anchor;
    public final int position;
    public final Object owner;
    public final File file;
    /**
     * Owner selector: 0 for MediaAdapter and anything else for VideoPagerAdapter. The owner must
     * match, or the cast in onMenuItemClick throws ClassCastException.
     */
    public final int type;

    public FileMenuItemListener(Object owner, View anchor, int position, File file, int type) {
        this.type = type;
        this.owner = owner;
        this.anchor = anchor;
        this.position = position;
        this.file = file;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int type = this.type;
        boolean z = true;
        File file = this.file;
        int p = this.position;
        View anchor = this.anchor;
        Object obj = this.owner;
        switch (type) {
            case 0:
                MediaAdapter adapter = (MediaAdapter) obj;
                int pos = p;
                adapter.getClass();
                int itemId = item.getItemId();
                if (itemId == R.id.item_delete) {
                    // Delete is offered only for a file still on disk; if the file is gone, no
                    // dialog appears but the click still counts as handled.
                    if (file.exists()) {
                        // The adapter's context must be an Activity, or this cast throws.
                        Activity activity = (Activity) adapter.context;
                        // Only the Yes button acts: DeleteConfirmListener gets the adapter,
                        // position and file with mode 0, and No just closes the dialog.
                        new AlertDialog.Builder(activity).setTitle("Delete").setMessage("Are you sure ?").setPositiveButton("Yes", new DeleteConfirmListener(adapter, activity, pos, file, 0)).setNegativeButton("No", null).show();
                    }
                } else if (itemId == R.id.item_share) {
                    FileActions.shareFile(anchor.getContext(), file);
                } else if (itemId == R.id.item_rename) {
                    // The rename dialog reports back through a MediaRenameCallback bound to this
                    // adapter and position.
                    DownloadFileUtils.showRenameDialog(anchor.getContext(), pos, file, new MediaRenameCallback(adapter, pos));
                } else if (itemId == R.id.item_downloadlocation) {
                    FileActions.openDownloadLocation(anchor.getContext());
                } else {
                    z = false;
                }
                return z;
            default:
                VideoPagerAdapter adapter2 = (VideoPagerAdapter) obj;
                int pos2 = p;
                adapter2.getClass();
                int itemId2 = item.getItemId();
                if (itemId2 == R.id.item_delete) {
                    if (file.exists()) {
                        Activity activity2 = (Activity) adapter2.context;
                        // Same confirmation as the MediaAdapter branch, but DeleteConfirmListener
                        // gets mode 1 for the pager owner.
                        new AlertDialog.Builder(activity2).setTitle("Delete").setMessage("Are you sure ?").setPositiveButton("Yes", new DeleteConfirmListener(adapter2, activity2, pos2, file, 1)).setNegativeButton("No", null).show();
                    }
                } else if (itemId2 == R.id.item_share) {
                    FileActions.shareFile(anchor.getContext(), file);
                } else if (itemId2 == R.id.item_rename) {
                    // PagerRenameCallback takes the position first, unlike MediaRenameCallback.
                    DownloadFileUtils.showRenameDialog(anchor.getContext(), pos2, file, new PagerRenameCallback(pos2, adapter2));
                } else if (itemId2 == R.id.item_downloadlocation) {
                    FileActions.openDownloadLocation(anchor.getContext());
                } else {
                    z = false;
                }
                return z;
        }
    }
}
