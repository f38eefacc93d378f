package testsupport;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric gives every test a new external storage folder, while the app resolves its download
 * folders once per process (static fields) and FileProvider keeps the roots it read first. A test
 * puts the storage back where the app resolved it, as on a device, and lets FileProvider read its
 * roots anew; then stores the downloaded files it needs.
 */
public final class Storage {
    private Storage() {
    }

    /** Makes downloads (…/Download/LiteDownloader) the device's downloads folder, emptied. */
    public static void useDownloadFolder(File downloads) throws Exception {
        // On a device the public Download folder lies in external storage, where the app's
        // FileProvider roots are.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().getParentFile().toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(downloads.getParentFile().getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        delete(downloads);
    }

    /** A saved file of 10 bytes in folder, last modified at modified. */
    public static File saved(File folder, String name, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        file.setLastModified(modified);
        return file;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
