/*
 * Room deletion adapter serving two tables, chosen by kind. Kind 0 deletes Item rows by numeric
 * id, and any other value deletes PinToListRecord rows by string id. createQuery supplies SQL with
 * one placeholder, and bind fills it from the entity passed in, so that entity must be of the type
 * the kind expects or the cast fails.
 */
package app.ui;

import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.models.PinToListRecord;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteStatement extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final Object owner;

    public DeleteStatement(Object obj, RoomDatabase databaseConnection, int i) {
        super(databaseConnection);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Item` WHERE `id` = ?";
            default:
                return "DELETE FROM `PinToListRecord` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // SQLite parameter indexes are 1-based, so the single ? is index 1.
                supportStatement.bindLong(1, ((Item) obj).getId());
                return;
            default:
                String id = ((PinToListRecord) obj).getId();
                // A null id is bound as SQL NULL, and since `id = NULL` never matches in SQL, such
                // a record deletes no row.
                if (id == null) {
                    supportStatement.bindNull(1);
                    return;
                } else {
                    supportStatement.bindString(1, id);
                    return;
                }
        }
    }
}
