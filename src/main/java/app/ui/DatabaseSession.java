package app.ui;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * AppDatabase's PinToListRecord DAO: the database the pinned records live in and the shared
 * statement that deletes them by link. PinnedRecordListActivity runs the list query itself.
 */
public final class DatabaseSession {
    public final int kind;
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteStatement;

    public DatabaseSession(RoomDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM PinToListRecord WHERE link = ?";
            }
        };
    }
}
