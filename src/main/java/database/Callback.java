package database;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norroro.social.network.allinone.utils.AppDatabase_Impl;

/**
 * AppDatabase's open delegate: the tables of schema version 4 (Item, PinToListRecord) and Room's
 * master table with the schema's identity hash.
 */
public final class Callback extends RoomOpenHelper.Delegate {
    public static final String CREATE_ITEM = "CREATE TABLE IF NOT EXISTS `Item` (`id` INTEGER NOT NULL, `appName` TEXT, `appUrl` TEXT, `appIconUrl` TEXT, `executableJavaScript` TEXT, `backgroundColor` TEXT, `itemType` INTEGER, `isBannerAdEnabled` TEXT, `active` INTEGER NOT NULL, `lastUsedTimeStamp` INTEGER NOT NULL, `usageCount` INTEGER NOT NULL, `landscape` INTEGER NOT NULL, PRIMARY KEY(`id`))";
    public static final String CREATE_PIN_TO_LIST_RECORD = "CREATE TABLE IF NOT EXISTS `PinToListRecord` (`id` TEXT NOT NULL, `link` TEXT, `creation_date` INTEGER, `title` TEXT, `appIconUrl` TEXT, `executableJavaScript` TEXT, `background_color` TEXT, `itemType` INTEGER, `isBannerAdEnabled` TEXT, PRIMARY KEY(`id`))";

    public final int kind;

    public Callback(AppDatabase_Impl database, int version, int kind) {
        super(version);
        this.kind = kind;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_ITEM);
        db.execSQL(CREATE_PIN_TO_LIST_RECORD);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fffbd4185233f0d73df1e244da072fe8')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Item`");
        db.execSQL("DROP TABLE IF EXISTS `PinToListRecord`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
    }
}
