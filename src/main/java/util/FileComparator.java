package util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders downloaded files newest first by their modification time (kind 20, Lite.loadFileList).
 */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
