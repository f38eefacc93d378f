/*
 * Static helpers for media kept under the public Downloads/LiteDownloader folder: fixed
 * per-platform folder paths, a scan that gathers .mp4 and .jpg files from them, size, date,
 * duration and type labels for one file, a HEAD request for a remote length, and a rename dialog.
 * The dialog splits a file name into base and extension. It then hands Cancel to
 * InputMethodClickListener and Save to RenameFileListener, which performs the rename. The only
 * shared state is the static folder paths read by listDownloadedMedia and the sizeFormat used by
 * formatSize.
 */
package app.download;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.norroro.social.network.allinone.R;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import strings.FileNames;

public abstract class DownloadFileUtils {
  /**
   * Allows at most two decimals and drops trailing zeros, so 1.50 prints as "1.5" and 2.0 as "2".
   */
  public static final DecimalFormat sizeFormat = new DecimalFormat("#.##");
  /**
   * Each folder below is only a path, built once at class load from the public Downloads directory
   * plus a fixed subfolder name. Nothing here creates the directories, and listDownloadedMedia
   * treats a missing one as empty.
   */
  public static final File likeeDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Likee");
  public static final File mxTakatakDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Mx Takatak");
  public static final File joshDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Josh");
  public static final File chingariDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Chingari");
  public static final File tiktokDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Tiktok");
  public static final File roposoDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Roposo");
  public static final File mitroDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Mitro");

  static {
    new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + "/LiteDownloader/Snack");
  }

  public static final File shareChatDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Share Chat");
  public static final File mojDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Moj");
  /**
   * Parent of the platform folders. listDownloadedMedia also takes files placed directly here,
   * which is where RenameFileListener puts renamed files.
   */
  public static final File rootDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader");
  public static final File whatsappDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Whatsapp");
  public static final File facebookDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Facebook");
  public static final File instagramDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Instagram");
  public static final File twitterDir =
      new File(
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
              + "/LiteDownloader/Twitter");

  /**
   * Renders each byte, in order, as two uppercase hex digits; an empty array gives "".
   */
  public static String toHexString(byte[] bytes) {
    var hash = "";

    for (var i = 0; i < bytes.length; ++i) {
      // Adding 256 forces a three-digit base-16 string whose leading "1" is cut off. Byte 10 gives
      // 266, then "10a", then "0a"; byte -1 gives 255+256=511, then "1ff", then "ff".
      hash =
          FileNames.newBuilder(hash)
              .append(Integer.toString(256 + (bytes[i] & 255), 16).substring(1))
              .toString();
    }

    return hash.toUpperCase();
  }

  /**
   * Reads only image bounds and returns them height first, as "HEIGHTxWIDTH". With
   * inJustDecodeBounds set, decodeFile fills outHeight and outWidth without allocating pixels, so
   * a 1080-wide, 1920-tall image gives "1920x1080".
   */
  @NonNull
  public static String getDuration(File file) {
    final var uri = Uri.fromFile(file);
    final var options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), options);
    return options.outHeight + "x" + options.outWidth;
  }

  /**
   * Picks the largest 1024-based unit the size strictly exceeds. 1536 gives "1.5 KB" and 5242880
   * gives "5 MB", but exactly 1048576 gives "1024 KB" because the tests are strict. Zero and
   * negative sizes fall to the byte branch.
   */
  @NonNull
  public static String formatSize(double size) {
    final var format = sizeFormat;
    String result;
    if (size > 1048576.0D) {
      result = format.format(size / 1048576.0D) + " MB";
    } else if (size > 1024.0D) {
      result = format.format(size / 1024.0D) + " KB";
    } else {
      result = format.format(size) + " B";
    }

    return result;
  }

  @NonNull
  public static String getFormattedSize(File file) {
    String str = "";
    // A file that does not exist has length 0 and so gives "0 B". The empty string comes back only
    // if the call throws.
    try {
      str = formatSize(file.length());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return str;
  }

  /**
   * Collects every file whose name contains ".mp4" or ".jpg" anywhere, so "a.mp4.tmp" also passes.
   * The result is one unsorted list in folder order: Twitter, Facebook, Instagram, Whatsapp, Moj,
   * Likee, Share Chat, Mitro, Roposo, Tiktok, Chingari, Josh, root, Mx Takatak. Only one level of
   * each folder is read.
   */
  public static ArrayList listDownloadedMedia() {
    final var fileModels = new ArrayList();
    final var files = rootDir.listFiles();
    final var mxTakatakFiles = mxTakatakDir.listFiles();
    final var joshFiles = joshDir.listFiles();
    final var chingariFiles = chingariDir.listFiles();
    final var tiktokFiles = tiktokDir.listFiles();
    final var roposoFiles = roposoDir.listFiles();
    final var mitroFiles = mitroDir.listFiles();
    final var shareChatFiles = shareChatDir.listFiles();
    final var likeeFiles = likeeDir.listFiles();
    final var mojFiles = mojDir.listFiles();
    final var whatsappFiles = whatsappDir.listFiles();
    final var instagramFiles = instagramDir.listFiles();
    final var facebookFiles = facebookDir.listFiles();
    final var twitterFiles = twitterDir.listFiles();
    int i;
    int size;
    // listFiles returns null for a missing or unreadable folder. The .length access then throws,
    // and each folder's own try means only that folder is skipped. A failure partway through a
    // loop keeps the files already added.
    try {
      for (i = 0, size = twitterFiles.length; i < size; ++i) {
        if (!twitterFiles[i].getName().contains(".mp4")
            && !twitterFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(twitterFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = facebookFiles.length; i < size; ++i) {
        if (!facebookFiles[i].getName().contains(".mp4")
            && !facebookFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(facebookFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = instagramFiles.length; i < size; ++i) {
        if (!instagramFiles[i].getName().contains(".mp4")
            && !instagramFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(instagramFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = whatsappFiles.length; i < size; ++i) {
        if (!whatsappFiles[i].getName().contains(".mp4")
            && !whatsappFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(whatsappFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = mojFiles.length; i < size; ++i) {
        if (!mojFiles[i].getName().contains(".mp4") && !mojFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(mojFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = likeeFiles.length; i < size; ++i) {
        if (!likeeFiles[i].getName().contains(".mp4") && !likeeFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(likeeFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = shareChatFiles.length; i < size; ++i) {
        if (!shareChatFiles[i].getName().contains(".mp4")
            && !shareChatFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(shareChatFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = mitroFiles.length; i < size; ++i) {
        if (!mitroFiles[i].getName().contains(".mp4")
            && !mitroFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(mitroFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = roposoFiles.length; i < size; ++i) {
        if (!roposoFiles[i].getName().contains(".mp4")
            && !roposoFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(roposoFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = tiktokFiles.length; i < size; ++i) {
        if (!tiktokFiles[i].getName().contains(".mp4")
            && !tiktokFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(tiktokFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = chingariFiles.length; i < size; ++i) {
        if (!chingariFiles[i].getName().contains(".mp4")
            && !chingariFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(chingariFiles[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = joshFiles.length; i < size; ++i) {
        if (!joshFiles[i].getName().contains(".mp4") && !joshFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(joshFiles[i]);
      }
    } catch (Exception ignored) {
    }

    // The root listing also holds the platform subfolders themselves. The name test skips them
    // unless a folder name contains ".mp4" or ".jpg".
    try {
      for (i = 0, size = files.length; i < size; ++i) {
        if (!files[i].getName().contains(".mp4") && !files[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(files[i]);
      }
    } catch (Exception ignored) {
    }

    try {
      for (i = 0, size = mxTakatakFiles.length; i < size; ++i) {
        if (!mxTakatakFiles[i].getName().contains(".mp4")
            && !mxTakatakFiles[i].getName().contains(".jpg")) {
          continue;
        }

        fileModels.add(mxTakatakFiles[i]);
      }
    } catch (Exception ignored) {
    }

    return fileModels;
  }

  /**
   * Gets the size of a URL without downloading the body. An HTTP connection is switched to HEAD,
   * getInputStream forces the request out, and the Content-Length header is returned.
   * getContentLength gives -1 when the length is unknown or exceeds Integer.MAX_VALUE, so callers
   * must handle -1.
   */
  public static int getRemoteContentLength(String urlString) {
    var connection = (URLConnection) null;
    try {
      final var url = new URL(urlString);
      // The connection is wrapped by Firebase Performance so the request is monitored.
      connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
      if (connection instanceof HttpURLConnection)
        ((HttpURLConnection) connection).setRequestMethod("HEAD");
      connection.getInputStream();
      return connection.getContentLength();
    } catch (IOException e) {
      // Malformed URLs, connection failures and HTTP error statuses (for which getInputStream
      // throws) all surface as an unchecked RuntimeException.
      throw new RuntimeException(e);
    } finally {
      // Runs after the return value is computed and also on failure, so an HTTP connection is
      // disconnected either way.
      if (connection instanceof HttpURLConnection)
        ((HttpURLConnection) connection).disconnect();
    }
  }

  @NonNull
  public static String getFileDate(File objFile) {
    final var date = new Date(objFile.lastModified());
    // Prints a two-digit day, an abbreviated month name, a comma and a four-digit year, in the
    // default locale and time zone. A missing file has lastModified 0 and so shows the epoch day.
    final var dateFormat = new SimpleDateFormat("dd MMM,yyyy");
    return dateFormat.format(date);
  }

  /**
   * Returns whole minutes and the remaining seconds as "M : S ", with no zero padding and a
   * trailing space. For example, 125000 ms gives 2 minutes and 125-120=5 seconds, so "2 : 5 ".
   */
  @NonNull
  public static String getVideoDuration(Context context, File file) {
    String duration;
    try {
      final var uri = Uri.parse(String.valueOf(file));
      // MediaPlayer.create returns null when the file can't be opened. getDuration then throws,
      // the duration becomes 1 ms, and the result is "0 : 0 " rather than the "00:00" fallback.
      final var mediaPlayer = MediaPlayer.create(context, uri);
      int timeInMilliseconds;
      try {
        timeInMilliseconds = mediaPlayer.getDuration();
      } catch (Exception e) {
        timeInMilliseconds = 1;
      }

      try {
        // The player is opened only to read the duration, so it is released right away. A failing
        // release, such as on a null player, is ignored.
        mediaPlayer.release();
      } catch (Exception ignored) {
      }

      return String.format(
          "%d : %d ",
          TimeUnit.MILLISECONDS.toMinutes((long) timeInMilliseconds),
          TimeUnit.MILLISECONDS.toSeconds((long) timeInMilliseconds)
              - TimeUnit.MINUTES.toSeconds(
                  TimeUnit.MILLISECONDS.toMinutes((long) timeInMilliseconds)));
    } catch (Exception e) {
      // Reached only if something outside the inner try blocks throws, such as the Uri parse or
      // the formatting.
      duration = "00:00";
    }
    return duration;
  }

  @NonNull
  public static String getMediaType(File file) {
    final var extension = MimeTypeMap.getFileExtensionFromUrl(file.toString());
    // The extension is read from the path string as a URL and compared exactly, so case matters.
    // "clip.mp4" is Video, while "clip.MP4", "photo.jpg" and a name without an extension all count
    // as Image.
    return extension.equals("mp4") ? "Video" : "Image";
  }

  /** The name's own suffix with its dot, e.g. ".mp4", or "" for a name without one. */
  public static String nameSuffix(File file) {
    int dot = file.getName().lastIndexOf('.');
    // A dot at index 0, as in ".nomedia", counts as no suffix. Only the last dot matters, so
    // "a.b.mp4" yields ".mp4".
    return dot > 0 ? file.getName().substring(dot) : "";
  }

  /**
   * Shows a dialog whose field holds the file name without its extension. The extension is kept
   * aside and re-attached by RenameFileListener on Save, so the user cannot edit it. position is
   * the entry in Lite.fileModels that the Save handler updates. Any failure while building the
   * dialog is printed, and no dialog appears.
   */
  public static void showRenameDialog(
      Context context, final int position, final File file, FileNameListener renameFileListener) {
    try {
      final InputMethodManager inputMethodManager =
              (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // 2 is SHOW_FORCED, so the keyboard opens together with the dialog; both buttons hide it
      // again.
      inputMethodManager.toggleSoftInput(2, 0);

      var ext = ".";
      try {
        // Spaces are removed before the lookup. If the helper still finds no extension, ext stays
        // "." and the name-based fallback below is used.
        ext += MimeTypeMap.getFileExtensionFromUrl(Uri.parse(file.getPath()).toString().replace(" ", ""));
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (ext.equals(".")) {
        // The name's own suffix then stands in, and a name without one keeps none.
        ext = nameSuffix(file);
      }
      final String fileExtension = ext;
      String fileName = file.getName();
      // Cuts the extension's length off the end of the name. "clip.mp4" with ".mp4" leaves "clip",
      // and with "" the whole name stays.
      String removeFileNamePart = fileName.substring(0, fileName.length() - fileExtension.length());
      ViewGroup.LayoutParams layoutParams =
          new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      LinearLayout linearLayout = new LinearLayout(context);
      linearLayout.setLayoutParams(layoutParams);
      linearLayout.setOrientation(LinearLayout.VERTICAL);
      // Padding is in raw pixels (left, top, right, bottom), so the inset varies with screen
      // density.
      linearLayout.setPadding(80, 40, 80, 20);

      final EditText editText = new EditText(context);
      editText.setLayoutParams(
          new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      editText.setText(removeFileNamePart);
      // Puts the caret after the base name, so typing extends it rather than replacing it.
      editText.setSelection(editText.getText().length());
      editText.setTextColor(Color.BLACK);
      editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
      editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
      editText.setSingleLine();
      linearLayout.addView(editText);

      // Cancel only hides the keyboard, through InputMethodClickListener in mode 0. Save passes
      // the field, the kept extension, the file and the position to RenameFileListener.
      new AlertDialog.Builder(context)
          .setTitle(context.getString(R.string.rename_title))
          .setView(linearLayout)
          .setNegativeButton(
              context.getString(android.R.string.cancel),
                  new InputMethodClickListener(inputMethodManager, editText, 0))
          .setPositiveButton(
              "Save",
              new RenameFileListener(
                  editText, fileExtension, context, file, renameFileListener, position, inputMethodManager)).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
