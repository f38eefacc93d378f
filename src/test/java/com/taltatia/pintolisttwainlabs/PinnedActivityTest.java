package com.taltatia.pintolisttwainlabs;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.norroro.social.network.allinone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.database.PinnedDatabaseHelper;
import testsupport.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.layOut;
import static testsupport.Screens.text;

/**
 * The pin-to-list browser's pinned pages (PinnedActivity), read from PinToList.db.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedActivityTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Context context = RuntimeEnvironment.getApplication();

    private static String day(long millis) {
        return new SimpleDateFormat("dd LLL yyyy", Locale.getDefault()).format(new Date(millis));
    }

    private void pin(String link, String website, String date, String title) {
        ContentValues values = new ContentValues();
        values.put("Link", link);
        values.put("Website", website);
        values.put("Date", date);
        values.put("Title", title);
        SQLiteDatabase db = new PinnedDatabaseHelper(context).getWritableDatabase();
        db.insert("MYPinnedDatabase", null, values);
        db.close();
    }

    private PinnedActivity open() {
        PinnedActivity activity = Robolectric.buildActivity(PinnedActivity.class).setup().get();
        layOut(PinnedActivity.recyclerView);
        return activity;
    }

    private static View row(int position) {
        return Screens.row(PinnedActivity.recyclerView, position);
    }

    @Test
    public void listsPinsNewestFirstWithDayLabelsAndATapReopensThePage() {
        long now = System.currentTimeMillis();
        String old = day(now - 40 * DAY);
        pin("https://www.facebook.com/old", "facebook.com", old, "Old post");
        pin("https://twitter.com/yesterday", "twitter.com", day(now - DAY), "Yesterday's post");
        pin("https://www.instagram.com/today", "instagram.com", day(now), "Today's post");

        PinnedActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.emptymsg).getVisibility());
        assertEquals(3, PinnedActivity.adapter.getItemCount());
        assertEquals("Today's post", text(row(0), R.id.link));
        assertEquals("instagram.com", text(row(0), R.id.website));
        assertEquals("Saved Today", text(row(0), R.id.date));
        assertEquals("Saved Yesterday", text(row(1), R.id.date));
        assertEquals("Saved " + old, text(row(2), R.id.date));

        row(1).findViewById(R.id.layout).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://twitter.com/yesterday", opened.getStringExtra("link"));
        assertEquals("Pinned", opened.getStringExtra("FROM_ACTIVITY"));

        // Opened from the pins or from the hub, back and up close it.
        WebViewActivity fromPins = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        fromPins.onBackPressed();
        assertTrue(fromPins.isFinishing());
        WebViewActivity upFromPins = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        upFromPins.onSupportNavigateUp();
        assertTrue(upFromPins.isFinishing());
        WebViewActivity fromHub = Robolectric.buildActivity(WebViewActivity.class, new Intent(opened).putExtra("FROM_ACTIVITY", "Main")).setup().get();
        fromHub.onBackPressed();
        assertTrue(fromHub.isFinishing());
    }

    @Test
    public void rowMenuDeletesThePinAndSharesItsLink() {
        pin("https://www.facebook.com/first", "facebook.com", day(System.currentTimeMillis()), "First");
        pin("https://www.facebook.com/second", "facebook.com", day(System.currentTimeMillis()), "Second");
        PinnedActivity activity = open();

        row(1).findViewById(R.id.option).performClick();
        assertTrue(PinnedActivity.bottomSheet.isShowing());
        PinnedActivity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://www.facebook.com/first", share.getStringExtra(Intent.EXTRA_TEXT));

        PinnedActivity.deleteButton.performClick();

        assertEquals(1, PinnedActivity.adapter.getItemCount());
        try (Cursor left = new PinnedDatabaseHelper(context).getReadableDatabase().rawQuery("SELECT Link FROM MYPinnedDatabase", null)) {
            assertTrue(left.moveToFirst());
            assertEquals("https://www.facebook.com/second", left.getString(0));
            assertEquals(1, left.getCount());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.emptymsg).getVisibility());
    }

    @Test
    public void noPinsShowsTheEmptyState() {
        PinnedActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptymsg).getVisibility());
        assertEquals(0, PinnedActivity.adapter.getItemCount());
    }
}
