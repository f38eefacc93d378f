/*
 * Handles the delete and share buttons of the pinned-record bottom sheet, acting on the record at
 * the adapter's selectedPosition, which ItemClickListener2 sets before wiring these listeners.
 * Action 0 logs an analytics event, deletes the record's row by link in a Room transaction,
 * removes it from the adapter's list, refreshes the activity's recordAdapter and hides the sheet.
 * Any other action logs an event and opens a share chooser with the record's link.
 */
package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.DatabaseSession;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.PinnedRecordListActivity;
import com.norroro.social.network.allinone.models.PinToListRecord;

import java.util.List;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final PinnedRecordAdapter adapter;

    public DialogActionListener(PinnedRecordAdapter pinnedRecordAdapter, int i) {
        this.action = i;
        this.adapter = pinnedRecordAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PinnedRecordAdapter pinnedRecordAdapter = this.adapter;
                pinnedRecordAdapter.getClass();
                Bundle bundle = new Bundle();
                pinnedRecordAdapter.firebaseAnalytics.logEvent("delete_from_list", bundle);
                // Obtains the pin-to-list DAO from the app database; its deleteStatement is a
                // pooled statement that must be released after each use.
                DatabaseSession banners = Lite.database.pinToListRecordDao();
                int i = pinnedRecordAdapter.selectedPosition;
                List list = pinnedRecordAdapter.records;
                String link = ((PinToListRecord) list.get(i)).getLink();
                // delete the record with this link inside a transaction
                RoomDatabase localDatabase = banners.database;
                localDatabase.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = banners.deleteStatement.acquire();
                // Statement arguments are 1-based, and a null link is bound through bindNull
                // rather than bindString.
                if (link == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, link);
                }
                localDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    localDatabase.setTransactionSuccessful();
                } finally {
                    // endTransaction and release run even if the delete throws, so the transaction
                    // is closed and the statement returns to the pool; without
                    // setTransactionSuccessful the change is rolled back.
                    localDatabase.endTransaction();
                    banners.deleteStatement.release(statement);
                }
                // The list changes only after the database delete commits, and before the notify
                // calls, so the adapter's count already matches when the removal is announced.
                list.remove(pinnedRecordAdapter.selectedPosition);
                PinnedRecordListActivity.recordAdapter.notifyItemRemoved(pinnedRecordAdapter.selectedPosition);
                PinnedRecordListActivity.recordAdapter.notifyDataSetChanged();
                Toast.makeText(pinnedRecordAdapter.context, "Deleted from your List", 0).show();
                // When the last record is removed, visibility 0 (VISIBLE) reveals the empty-list
                // message.
                if (list.size() < 1) {
                    PinnedRecordListActivity.emptyMessageLayout.setVisibility(0);
                }
                pinnedRecordAdapter.dialog.hide();
                return;
            default:
                PinnedRecordAdapter pinnedRecordAdapter2 = this.adapter;
                pinnedRecordAdapter2.getClass();
                Bundle bundle2 = new Bundle();
                pinnedRecordAdapter2.firebaseAnalytics.logEvent("share_from_list", bundle2);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", ((PinToListRecord) pinnedRecordAdapter2.records.get(pinnedRecordAdapter2.selectedPosition)).getLink());
                Intent intentCreateChooser = Intent.createChooser(intent, "Share...");
                pinnedRecordAdapter2.context.startActivity(intentCreateChooser);
                return;
        }
    }
}
