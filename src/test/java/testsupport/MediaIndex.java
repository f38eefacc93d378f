package testsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media index as far as renaming a file touches it (Robolectric's own refuses rows it
 * did not make): the paths whose rows were deleted by their stored file path. A test sets it up with
 * Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY).
 */
public final class MediaIndex extends ContentProvider {
    public final List<String> removed = new ArrayList<>();

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (!(MediaStore.Video.Media.DATA + "=?").equals(selection)) {
            return 0;
        }
        removed.add(args[0]);
        return 1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
