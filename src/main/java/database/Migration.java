package database;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * AppDatabase's schema steps. Kind 7 (1 to 2) adds the pinned-records table, kind 8 (2 to 3) the
 * items' banner flag and kind 9 (3 to 4) their landscape flag.
 */
public final class Migration extends androidx.room.migration.Migration {
    public final int kind;

    public Migration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (kind) {
            case 7:
                db.execSQL(Callback.CREATE_PIN_TO_LIST_RECORD);
                break;
            case 8:
                db.execSQL("ALTER TABLE `Item` ADD COLUMN `isBannerAdEnabled` TEXT");
                break;
            default:
                db.execSQL("ALTER TABLE `Item` ADD COLUMN `landscape` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
