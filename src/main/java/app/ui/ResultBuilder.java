package app.ui;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.utils.ItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * AppDatabase's Item DAO: the opened apps with their use counts. Inserts replace the row with the
 * same id.
 */
public final class ResultBuilder {
    public final RoomDatabase roomDatabase;
    public final EntityInsertionAdapter<Item> insertionAdapter;
    public final DeleteStatement deletionAdapter;

    public ResultBuilder(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Item>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Item` (`id`,`appName`,`appUrl`,`appIconUrl`,`executableJavaScript`,`backgroundColor`,`itemType`,`isBannerAdEnabled`,`active`,`lastUsedTimeStamp`,`usageCount`,`landscape`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Item item) {
                statement.bindLong(1, item.getId());
                bindText(statement, 2, item.getAppName());
                bindText(statement, 3, item.getAppUrl());
                bindText(statement, 4, item.getAppIconUrl());
                bindText(statement, 5, item.getExecutableJavaScript());
                bindText(statement, 6, item.getBackgroundColor());
                Integer itemType = ItemType.toInt(item.getItemType());
                if (itemType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, itemType);
                }
                bindText(statement, 8, item.getIsBannerAdEnabled());
                statement.bindLong(9, item.isActive() ? 1 : 0);
                statement.bindLong(10, item.getLastUsedTimeStamp());
                statement.bindLong(11, item.getUsageCount());
                statement.bindLong(12, item.getLandscape());
            }
        };
        this.deletionAdapter = new DeleteStatement(this, roomDatabase, 0);
    }

    public Item findById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Item` WHERE `id` = ?", 1);
        query.bindLong(1, id);
        List<Item> items = query(query);
        return items.isEmpty() ? null : items.get(0);
    }

    public List<Item> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM `Item` ORDER BY `usageCount` DESC, `lastUsedTimeStamp` DESC", 0));
    }

    public void delete(Item item) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            deletionAdapter.handle(item);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    private List<Item> query(RoomSQLiteQuery query) {
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            List<Item> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(new Item(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        text(cursor, "appName"),
                        text(cursor, "appUrl"),
                        text(cursor, "appIconUrl"),
                        text(cursor, "executableJavaScript"),
                        text(cursor, "backgroundColor"),
                        ItemType.fromInt(cursor.isNull(cursor.getColumnIndexOrThrow("itemType")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("itemType"))),
                        text(cursor, "isBannerAdEnabled"),
                        cursor.getInt(cursor.getColumnIndexOrThrow("active")) != 0,
                        cursor.getLong(cursor.getColumnIndexOrThrow("lastUsedTimeStamp")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("usageCount")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("landscape"))));
            }
            return items;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
