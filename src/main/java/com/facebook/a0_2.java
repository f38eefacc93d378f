package com.facebook;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.PinnedDatabaseHelper;

/**
 * The pin-to-list browser's handle on PinToList.db: e is the helper, f the database last opened
 * through it for writing.
 */
public final class a0_2 {
    public final PinnedDatabaseHelper e;
    public SQLiteDatabase f;

    public a0_2(Context context) {
        this.e = new PinnedDatabaseHelper(context);
    }
}
