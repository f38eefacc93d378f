/*
 * Handles the popup menu of one downloaded file row, choosing the action by the clicked item's id.
 * Delete takes the file out of the adapter's list and off the disk. Rename opens a dialog
 * prefilled with the name minus its extension, share hands the file to FileActions, and download
 * location opens a chooser on the LiteDownloader folder. The anchor view supplies the Context, and
 * true marks the click as handled.
 */
package app.pinned.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.norroro.social.network.allinone.R;

import java.io.File;

import app.download.DownloadFileUtils;
import app.download.InputMethodClickListener;
import app.feed.MediaListAdapter;
import app.files.FileActions;
import helpers.ViewHolderRef;

public final class FileMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final View anchorView;
    public final File file;
    public final MediaListAdapter adapter;

    public FileMenuListener(View view, MediaListAdapter mediaListAdapter, File file) {
        this.adapter = mediaListAdapter;
        this.anchorView = view;
        this.file = file;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        File file = this.file;
        final Context context = this.anchorView.getContext();
        // Delete acts only when the file still exists. The entry leaves adapter.items before
        // notifyDataSetChanged, so the redraw no longer shows that row.
        if (itemId == R.id.item_delete) {
            if (file.exists()) {
                this.adapter.items.remove(file);
                file.delete();
                this.adapter.notifyDataSetChanged();
            }
            return true;
        }
        if (itemId == R.id.item_rename) {
            Context context2 = this.anchorView.getContext();
            MediaListAdapter mediaListAdapter = this.adapter;
            File file2 = this.file;
            String str = "";
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) context2.getSystemService("input_method");
                inputMethodManager.toggleSoftInput(2, 0);
                // The path is parsed as a URI and its spaces are removed before MimeTypeMap
                // extracts the extension. For 'clip.mp4', str is 'mp4' and sb becomes '.mp4'.
                StringBuilder sb = new StringBuilder(".");
                String path = file2.getPath();
                try {
                    str = MimeTypeMap.getFileExtensionFromUrl(Uri.parse(path).toString().replace(" ", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (str.isEmpty()) {
                    // The name's own suffix then stands in, and a name without one keeps none.
                    sb = new StringBuilder(DownloadFileUtils.nameSuffix(file2));
                }
                sb.append(str);
                final String sb2 = sb.toString();
                // The editable base name is the file name with sb2's length cut off the end, so
                // 'clip.mp4' shows 'clip'. The suffix goes to RenameFileListener separately from
                // the edited text.
                String substring = file2.getName().substring(0, file2.getName().length() - sb2.length());
                LinearLayout linearLayout = new LinearLayout(context2);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                linearLayout.setOrientation(1);
                linearLayout.setPadding(80, 40, 80, 20);
                // The single-line EditText sits in a padded vertical LinearLayout, and the cursor
                // is placed after the prefilled name.
                final EditText editText = new EditText(context2);
                editText.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                editText.setText(substring);
                editText.setSelection(editText.getText().length());
                editText.setTextColor(-16777216);
                editText.setImeOptions(6);
                editText.setInputType(16384);
                editText.setSingleLine();
                linearLayout.addView(editText);
                // Cancel and Save both get the InputMethodManager and the EditText. Save also gets
                // the suffix, the context, the file and a ViewHolderRef wrapping the adapter.
                new AlertDialog.Builder(context2).setTitle(context2.getString(R.string.rename_title)).setView(linearLayout).setNegativeButton(context2.getString(android.R.string.cancel), new InputMethodClickListener(inputMethodManager, editText, 1)).setPositiveButton("Save", new RenameFileListener(editText, sb2, context2, file2, new ViewHolderRef(mediaListAdapter, 27), inputMethodManager)).show();
                return true;
            } catch (Exception e2) {
                e2.printStackTrace();
                return true;
            }
        }
        if (itemId == R.id.item_share) {
            FileActions.shareFile(this.anchorView.getContext(), file);
            return true;
        }
        // An id other than the four handled ones returns false, which leaves the click unhandled.
        if (itemId != R.id.item_downloadlocation) {
            return false;
        }
        context.startActivity(Intent.createChooser(new Intent("android.intent.action.GET_CONTENT").setDataAndType(Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/LiteDownloader/"), "resource/*"), "Open folder"));
        return true;
    }
}
