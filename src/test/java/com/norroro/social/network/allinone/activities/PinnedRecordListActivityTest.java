package com.norroro.social.network.allinone.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.text;

/**
 * My List (PinnedRecordListActivity): the pinned records stored in the app's Room database.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedRecordListActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void store(String id, String link, long date, String title, String color) {
        Lite.database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO PinToListRecord (id, link, creation_date, title, appIconUrl, executableJavaScript, background_color, itemType, isBannerAdEnabled) VALUES (?, ?, ?, ?, NULL, ?, ?, 1, ?)",
                new Object[]{id, link, date, title, "js-" + id, color, "true"});
    }

    private PinnedRecordListActivity open() {
        PinnedRecordListActivity activity = Robolectric.buildActivity(PinnedRecordListActivity.class).setup().get();
        layOut(activity.findViewById(R.id.recyclerview));
        return activity;
    }

    private static View row(PinnedRecordListActivity activity, int position) {
        return Screens.row(activity.findViewById(R.id.recyclerview), position);
    }

    private static long count() {
        try (Cursor cursor = Lite.database.query("SELECT count(*) FROM PinToListRecord", null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void listsRecordsNewestFirstAndATapOpensTheLinkWithItsExtras() {
        long now = System.currentTimeMillis();
        store("a", "https://link.example/old", now - 2 * 60 * 60 * 1000L, "Old page", "#111111");
        store("b", "https://link.example/new", now - 5 * 60 * 1000L, "New page", "#222222");

        PinnedRecordListActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.emptymsg).getVisibility());
        assertEquals(2, PinnedRecordListActivity.recordAdapter.getItemCount());
        assertEquals("New page", text(row(activity, 0), R.id.link));
        assertEquals("https://link.example/new", text(row(activity, 0), R.id.website));
        assertEquals("Saved 5 minutes ago", text(row(activity, 0), R.id.date));
        assertEquals("Saved 2 hours ago", text(row(activity, 1), R.id.date));

        row(activity, 0).findViewById(R.id.layout).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(context.getPackageName() + ".activities.AppWebview", opened.getComponent().getClassName());
        assertEquals("https://link.example/new", opened.getStringExtra("url"));
        assertEquals("js-b", opened.getStringExtra("executableJavaScript"));
        assertEquals("#222222", opened.getStringExtra("backgroundColor"));
        assertEquals("LAUNCHER", opened.getStringExtra("itemType"));
        assertEquals("true", opened.getStringExtra("isBannerAdEnabled"));

        // The icon opens the same page on a white background.
        row(activity, 1).findViewById(R.id.thumnailimg).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://link.example/old", opened.getStringExtra("url"));
        assertEquals("#ffffff", opened.getStringExtra("backgroundColor"));
    }

    @Test
    public void sheetDeletesTheRecordAndItsRowThenShowsTheEmptyState() {
        store("a", "https://link.example/only", System.currentTimeMillis(), "Only page", "#111111");
        PinnedRecordListActivity activity = open();

        row(activity, 0).findViewById(R.id.option).performClick();
        assertTrue(PinnedRecordListActivity.bottomSheetDialog.isShowing());
        PinnedRecordListActivity.deleteButton.performClick();
        idle();

        assertEquals(0, count());
        assertEquals(0, PinnedRecordListActivity.recordAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptymsg).getVisibility());
    }

    @Test
    public void sheetSharesTheLinkAsText() {
        store("a", "https://link.example/shared", System.currentTimeMillis(), "Shared page", "#111111");
        PinnedRecordListActivity activity = open();

        row(activity, 0).findViewById(R.id.option).performClick();
        PinnedRecordListActivity.shareButton.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://link.example/shared", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, count());
    }

    @Test
    public void noRecordsShowsTheEmptyState() {
        PinnedRecordListActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptymsg).getVisibility());
        assertEquals(0, PinnedRecordListActivity.recordAdapter.getItemCount());
    }
}
