/*
 * Finishes deleting a downloaded file after the user confirms the dialog. In both modes it drops
 * the entry from the shared Lite.fileModels list and the Lite.files list, deletes the file on
 * disk, refreshes the owning adapter, and shows the empty-state layout once no models remain. Mode
 * 0 also rescans and re-sorts Lite.files. Any other mode instead closes the activity and refreshes
 * DownloadedActivity.sharedHolder.
 */
package app.feed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.DownloadedActivity;

import app.download.DownloadFileUtils;

import util.FileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Typed as Object because mode 0 expects a MediaAdapter and every other mode a
     * VideoPagerAdapter. The casts below fail if the two do not match.
     */
    public final Object adapter;
    public final Activity activity;
    public final int position;
    public final File file;

    public DeleteConfirmListener(Object adapter, Activity activity, int position, File file, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
       // mode 0 deletes from the video list, otherwise from the video pager, which is then closed
       switch (mode)
       {
           case 0:


               com.facebook.login.v_2.G((Activity) activity, "delete_video");
               ArrayList fileModels = Lite.fileModels;
               // The removal goes by index, so position must still line up with Lite.fileModels. A
               // stale index removes the wrong entry or throws IndexOutOfBoundsException.
               fileModels.remove(position);
               Lite.files.remove(file);
               // The boolean result is ignored. If the delete fails, the entry has still been
               // removed from fileModels, but the rescan below may list the file again.
               file.delete();
               Lite.files.clear();
               // The rescan rebuilds the list from disk, so Lite.files matches storage rather than
               // the in-memory edits. Sorting with FileComparator(21) then restores the ordering
               // the list uses.
               Lite.files = DownloadFileUtils.listDownloadedMedia();
               Collections.sort(Lite.files, new FileComparator(21));
               ((MediaAdapter) (adapter)).notifyDataSetChanged();
               // Checked after the removal, so deleting the last item makes the list show the
               // empty-state layout.
               if (fileModels.size() < 1) {
                   DownloadedActivity.noDataLayout.setVisibility(View.VISIBLE);
               }

               Toast.makeText(((MediaAdapter) (adapter)).context, "Deleted", Toast.LENGTH_SHORT).show();


               break;
           default:

               com.facebook.login.v_2.G((Activity) activity, "delete_video");
               ArrayList fileModels2 = Lite.fileModels;
               fileModels2.remove(position);
               Lite.files.remove(file);
               file.delete();
               ((VideoPagerAdapter) adapter).notifyDataSetChanged();
               if (fileModels2.size() < 1) {
                   DownloadedActivity.noDataLayout.setVisibility(View.VISIBLE);
               }
               // Closing the activity returns to the list screen. sharedHolder is then refreshed
               // so the list drops the deleted entry.
               activity.finish();

               try {
                   // Any exception from this refresh, for example when sharedHolder is not set, is
                   // ignored, so the toast still shows.
                   DownloadedActivity.sharedHolder.notifyDataSetChanged();
               } catch (Exception ignored) {
               }

               try {
                   DownloadedActivity.sharedHolder.notifyDataSetChanged();
               } catch (Exception ignored) {
               }


               Toast.makeText(((VideoPagerAdapter) adapter).context, "Deleted", Toast.LENGTH_SHORT).show();
           break;
       }



    }
}
