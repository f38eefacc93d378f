/*
 * Save handler for the rename dialog built in DownloadFileUtils.showRenameDialog. It joins the
 * edited base name with the kept extension and moves the file into the LiteDownloader root under
 * that name. It then refreshes the media index and reports the new name to the listener and to the
 * shared Lite.fileModels list. The keyboard is hidden on every path.
 */
package app.download;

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

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.FileModel;

import java.io.File;

import strings.FileNames;

public final class RenameFileListener implements DialogInterface.OnClickListener {
  public final EditText editText;
  public final String extension;
  public final Context context;
  public final File file;
  public final FileNameListener renameListener;
  public final int position;
  public final InputMethodManager inputMethodManager;

  public RenameFileListener(
      EditText editText,
      String extension,
      Context context,
      File file,
      FileNameListener renameListener,
      int position,
      InputMethodManager inputMethodManager) {
    this.editText = editText;
    this.extension = extension;
    this.context = context;
    this.file = file;
    this.renameListener = renameListener;
    this.position = position;
    this.inputMethodManager = inputMethodManager;
  }

  @Override public final void onClick(DialogInterface dialogInterface, int i) {
    final var editText = this.editText;
    // The name is trimmed, so a name made only of spaces counts as empty and gets the invalid-name
    // toast.
    final var newName = editText.getText().toString().trim();
    final var context = this.context;

    if (!TextUtils.isEmpty(newName)) {
      // The target is always the LiteDownloader root, not the file's current folder, so renaming a
      // file from a platform subfolder also moves it. "holiday" with ".mp4" becomes the public
      // Downloads directory's LiteDownloader/holiday.mp4.
      final var newFile =
          new File(
              new File(
                  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                  "LiteDownloader"),
              FileNames.newBuilder(newName).append(extension).toString());

      // An existing target is never overwritten; the user only gets a toast. Toast length 0 is
      // LENGTH_SHORT.
      if (newFile.exists()) {
        Toast.makeText(context, context.getString(R.string.rename_exist), 0).show();
      } else {
        final var file = this.file;
        // A false result from renameTo is silent: there is no toast and no index or list update.
        if (file.renameTo(newFile)) {
          // Removes the row whose _data column equals the old absolute path, so the index no
          // longer points at the vanished file. Only the video table is touched.
          context
              .getContentResolver()
              .delete(
                  MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                  "_data=?",
                  new String[] {file.getAbsolutePath()});

          // Asks the media scanner to index the file at its new path.
          final var intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
          intent.setData(Uri.fromFile(newFile));
          context.sendBroadcast(intent);

          final var newPath = newFile.getName();
          // The listener gets only the new file name, while the model at position gets the full
          // path. position must therefore still point at the same entry in Lite.fileModels.
          renameListener.onFileRenamed(newPath);
          ((FileModel) Lite.fileModels.get(position)).setPath(newFile.getPath());
        }
      }
    } else {
      Toast.makeText(context, context.getString(R.string.rename_invalid), 0).show();
    }

    // Runs on every outcome, including an empty or already-existing name.
    final var token = editText.getWindowToken();
    final var inputMethodManager = this.inputMethodManager;
    inputMethodManager.hideSoftInputFromWindow(token, 0);
  }
}
