package com.norroro.social.network.allinone.downloader;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric gives every test a new external storage folder, while the app resolves its download
 * folders once per process (static fields) and FileProvider keeps the roots it read first. A test
 * puts the storage back where the app resolved it, as on a device, and lets FileProvider read its
 * roots anew.
 */
final class Storage {
    private Storage() {
    }

    /** Makes downloads (…/Download/LiteDownloader) the device's downloads folder, emptied. */
    static void useDownloadFolder(File downloads) throws Exception {
        // On a device the public Download folder lies in external storage, where the app's
        // FileProvider roots are.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().getParentFile().toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(downloads.getParentFile().getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        delete(downloads);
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
