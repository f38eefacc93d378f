/*
 * Holds two file helpers for the download screens: one turns a byte count into readable text, the
 * other lists the app's "LiteDownloader" folder on external storage.
 */
package app.pinned.handlers;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class FileUtils {
    /**
     * Keeps up to two decimal places and drops trailing zeros, for example 1.50 becomes "1.5".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public static String formatSize(double size) {
        NumberFormat format = FileUtils.decimalFormat;

        // The comparisons are strict, so exactly 1024 yields "1024 B", while 1536 yields "1.5 KB".
        if (size > 1024 * 1024) {
            return format.format(size / (1024 * 1024)) + " MB";
        } else if (size > 1024) {
            return format.format(size / 1024) + " KB";
        } else {
            return format.format(size) + " B";
        }
    }

    public static ArrayList listDownloadedFiles() {
        File dir = new File(Environment.getExternalStorageDirectory(), "LiteDownloader");
        File[] files = dir.listFiles();


        // listFiles returns null when the folder is missing or cannot be read, and callers then
        // get an empty list instead.
        if (files == null) {
            return new ArrayList();
        } else {
            return new ArrayList(Arrays.asList(files));
        }
    }
}
