package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * PinToList.db, the pin-to-list browser's store. Each pinned page is a row of MYPinnedDatabase;
 * PinnedActivity reads its columns by position, in this order.
 */
public final class PinnedDatabaseHelper extends SQLiteOpenHelper {
    public PinnedDatabaseHelper(Context context) {
        super(context, "PinToList.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS MYPinnedDatabase (ID INTEGER PRIMARY KEY AUTOINCREMENT, Link TEXT, Website TEXT, Date TEXT, Title TEXT, image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
