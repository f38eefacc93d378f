/*
 * Lists every PinToListRecord row, newest creation_date first, in a RecyclerView through
 * PinnedRecordAdapter, and shows an empty-message layout when the table has no rows. onCreate runs
 * the Room query synchronously on the calling thread, turning each cursor row into a record. The
 * views, the adapter and a hidden bottom sheet with share and delete buttons live in static fields
 * that all instances share. onDestroy clears those fields only while they still point at this
 * instance's views.
 */
package com.norroro.social.network.allinone.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.PinToListRecord;
import com.norroro.social.network.allinone.utils.ItemType;

import app.ui.DatabaseSession;
import app.feed.PinnedRecordAdapter;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;

@SuppressWarnings("ALL")

public class PinnedRecordListActivity extends AppCompatActivity {

    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * Static, so each new instance overwrites the references left by an earlier one.
     */
    public static RelativeLayout emptyMessageLayout;
    public static RecyclerView recyclerView;
    public static LinearLayout deleteButton;
    public static PinnedRecordAdapter recordAdapter;
    public ArrayList<PinToListRecord> records = new ArrayList<>();

    public PinnedRecordListActivity activity;
    public MaxAdView bannerAdView;
    public static BottomSheetDialog bottomSheetDialog;
    public static LinearLayout shareButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinned_record_list);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity = this;
        
        emptyMessageLayout = findViewById(R.id.emptymsg);
        // The ad container is made visible for every user; the purchase check below decides only
        // whether the delayed action is posted.
        adView.setVisibility(View.VISIBLE);
        if (!Lite.isPurchased()) {
            adView.setVisibility(View.VISIBLE);
            // After 5000 ms, DelayedActionRunnable with code 1 runs on this thread's looper and
            // receives this activity.
            new Handler().postDelayed(new DelayedActionRunnable(this, 1), 5000);
        }


        View view = getLayoutInflater().inflate(R.layout.bottomsheet, null);
        // The share and delete buttons are looked up on the dialog only after setContentView,
        // because before that the dialog holds no views to find.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        shareButton = bottomSheetDialog.findViewById(R.id.share);
        deleteButton = bottomSheetDialog.findViewById(R.id.delete);
        bottomSheetDialog.hide();

        recyclerView = findViewById(R.id.recyclerview);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        // Load the pinned records, newest first
        DatabaseSession session = Lite.database.pinToListRecordDao();
        // The 0 argument count matches a query with no bind placeholders; the query is released in
        // the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "Select `PinToListRecord`.`id` AS `id`, `PinToListRecord`.`link` AS `link`, `PinToListRecord`.`creation_date` AS `creation_date`, `PinToListRecord`.`title` AS `title`, `PinToListRecord`.`appIconUrl` AS `appIconUrl`, `PinToListRecord`.`executableJavaScript` AS `executableJavaScript`, `PinToListRecord`.`background_color` AS `background_color`, `PinToListRecord`.`itemType` AS `itemType`, `PinToListRecord`.`isBannerAdEnabled` AS `isBannerAdEnabled` from PinToListRecord order by creation_date desc", 0);
        session.database.assertNotSuspendingTransaction();
        Cursor cursor = session.database.query(query);
        ArrayList<PinToListRecord> list;
        try {
            // The list is pre-sized to the cursor's row count.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column indexes 0 to 8 follow the aliases in the SELECT. Each is null-checked,
                // because getLong or getInt on a null column returns 0 and would hide the null.
                String id = cursor.isNull(0) ? null : cursor.getString(0);
                String link = cursor.isNull(1) ? null : cursor.getString(1);
                Long creationDate = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                String title = cursor.isNull(3) ? null : cursor.getString(3);
                String appIconUrl = cursor.isNull(4) ? null : cursor.getString(4);
                String executableJavaScript = cursor.isNull(5) ? null : cursor.getString(5);
                String backgroundColor = cursor.isNull(6) ? null : cursor.getString(6);
                // A null column passes null to ItemType.fromInt.
                ItemType itemType = ItemType.fromInt(cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7)));
                String isBannerAdEnabled = cursor.isNull(8) ? null : cursor.getString(8);
                list.add(new PinToListRecord(id, link, creationDate, title, appIconUrl, executableJavaScript,
                        backgroundColor, itemType, isBannerAdEnabled));
            }
        } finally {
            // Runs even if building a record throws, so the cursor is always closed and the query
            // released.
            cursor.close();
            query.release();
        }
        records = list;
        recordAdapter = new PinnedRecordAdapter(this, records);
        // The list built above is never null; zero rows show the empty message instead.
        if (records != null && records.size() > 0) {
            emptyMessageLayout.setVisibility(View.GONE);
        } else {
            emptyMessageLayout.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(recordAdapter);
    }


    @Override
    protected void onDestroy() {
        // Drop the static references only if they still belong to this instance.
        if (emptyMessageLayout == findViewById(R.id.emptymsg)) {
            emptyMessageLayout = null;
            recyclerView = null;
            deleteButton = null;
            recordAdapter = null;
            bottomSheetDialog = null;
            shareButton = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act exactly like the back button.
        onBackPressed();
        return true;
    }

}
