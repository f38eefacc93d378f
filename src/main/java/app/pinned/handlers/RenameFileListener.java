/*
 * Renames a downloaded file in the "LiteDownloader" folder when the rename dialog is confirmed.
 * The typed name is trimmed and combined with the kept extension. The rename is refused with a
 * toast if the name is blank or the target already exists. After a successful rename, the media
 * database is told the old path is gone and the new one exists, and the list adapter is reloaded
 * from disk. The soft keyboard is hidden in every case.
 */
package app.pinned.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.norroro.social.network.allinone.R;

import app.feed.MediaListAdapter;
import helpers.ViewHolderRef;
import java.io.File;
import strings.FileNames;

public final class RenameFileListener implements DialogInterface.OnClickListener {
    public final EditText nameInput;
    public final String extension;
    public final Context context;
    public final File file;
    /**
     * Its adapter must be a MediaListAdapter, because the refresh step casts it to one.
     */
    public final ViewHolderRef adapterHolder;
    public final InputMethodManager inputManager;

    public RenameFileListener(EditText nameInput, String extension, Context context, File file, ViewHolderRef mAdapter, InputMethodManager inputManager) {
        this.nameInput = nameInput;
        this.extension = extension;
        this.context = context;
        this.file = file;
        this.adapterHolder = mAdapter;
        this.inputManager = inputManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        File newFile;
        // Trimming means an input of only spaces counts as empty and is rejected.
        String newName = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            Toast.makeText(this.context, this.context.getString(R.string.rename_invalid), Toast.LENGTH_SHORT).show();
        } else {
            // The target stays in the same "LiteDownloader" folder, and only the name changes.
            newFile = new File(new File(Environment.getExternalStorageDirectory(), "LiteDownloader"), FileNames.newBuilder(newName).append(extension).toString());
            // Checking first stops the rename from overwriting another download.
            if (newFile.exists()) {
                Toast.makeText(context, context.getString(R.string.rename_exist), Toast.LENGTH_SHORT).show();
            } else if (file.renameTo(newFile)) {
                // Removes the media store video row for the old path so galleries stop listing the
                // old file.
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
                // Asks the media scanner to index the renamed file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(newFile));
                context.sendBroadcast(intent);
                newFile.getName();
                MediaListAdapter adapter = (MediaListAdapter) adapterHolder.adapter;
                // The list is rebuilt from a fresh directory listing rather than patched, so it
                // matches what is on disk.
                adapter.items.clear();
                adapter.items.addAll(FileUtils.listDownloadedFiles());
                adapter.notifyDataSetChanged();
            }
        }
        // This runs on every path, so the keyboard closes even after an error toast.
        this.inputManager.hideSoftInputFromWindow(this.nameInput.getWindowToken(), 0);
    }
}
