package com.taltatia.pintolisttwainlabs;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import org.robolectric.RuntimeEnvironment;

import com.norroro.social.network.allinone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import testsupport.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pin-to-list hub (MainActivity) and pinning pages in its browser (WebViewActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PinToListBrowserTest {

    private static final String PAGE = "https://www.facebook.com/some.page";

    private final Context context = RuntimeEnvironment.getApplication();

    private static Menu optionsMenu(android.app.Activity activity) {
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void siteButtonsOpenTheBrowserAndTheMenuOpensPinsAndDownloads() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Twitter", ((android.widget.Button) hub.findViewById(R.id.wiki)).getText().toString());

        String[][] buttons = {
                {"fb", "https://www.facebook.com"},
                {"insta", "https://www.instagram.com/"},
                {"wiki", "https://twitter.com/"},
                {"yt", "https://www.youtube.com/"}};
        for (String[] button : buttons) {
            hub.findViewById(context.getResources().getIdentifier(button[0], "id", context.getPackageName())).performClick();
            Intent opened = next(hub);
            assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(button[1], opened.getStringExtra("link"));
            assertEquals("Main", opened.getStringExtra("FROM_ACTIVITY"));
        }

        Menu menu = optionsMenu(hub);
        assertTrue(menu.findItem(R.id.dwnload).isVisible());
        menu.performIdentifierAction(R.id.bookmark, 0);
        assertEquals(PinnedActivity.class.getName(), next(hub).getComponent().getClassName());
        menu.performIdentifierAction(R.id.dwnload, 0);
        assertEquals(AllDownloader.class.getName(), next(hub).getComponent().getClassName());
    }

    private WebViewActivity visit(LocalServer server) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("link", PAGE).putExtra("FROM_ACTIVITY", "Main");
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // What the WebView reports for the page: its start, then the visit.
        shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, PAGE, null);
        shadowOf(browser.webView).getWebViewClient().doUpdateVisitedHistory(browser.webView, PAGE, false);
        return browser;
    }

    private Cursor pins() {
        SQLiteDatabase db = context.openOrCreateDatabase("PinToList.db", 0, null);
        return db.rawQuery("SELECT Link, Website, Date, Title, image FROM MYPinnedDatabase", null);
    }

    private static byte[] png() {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void bookmarkPinsThePageAndUnpinsItAgain() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("www.facebook.com", "/some.page", new MockResponse().setBody(
                    "<html><head><meta property=\"og:image\" content=\"https://www.facebook.com/picture.png\"></head></html>"));
            // A slow image: the visit goes on while it loads.
            server.serve("www.facebook.com", "/picture.png", new MockResponse().setBody(new Buffer().write(png())).setHeadersDelay(3, TimeUnit.SECONDS));
            long start = System.currentTimeMillis();
            WebViewActivity browser = visit(server);
            assertTrue(System.currentTimeMillis() - start < 2500);
            LocalServer.await(() -> browser.thumbnail != null, 10_000);
            // A page without a host keeps the site name.
            shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, "about:blank", null);

            optionsMenu(browser).performIdentifierAction(R.id.bookmark, 0);

            assertEquals("Added to your List", ShadowToast.getTextOfLatestToast());
            try (Cursor pin = pins()) {
                assertTrue(pin.moveToFirst());
                assertEquals(PAGE, pin.getString(0));
                assertEquals("facebook.com", pin.getString(1));
                assertEquals(new SimpleDateFormat("dd LLL yyyy", Locale.getDefault()).format(new Date()), pin.getString(2));
                assertEquals(browser.webView.getTitle(), pin.getString(3));
                assertTrue(pin.getBlob(4).length > 0);
                assertFalse(pin.moveToNext());
            }

            // The first-time popup: "don't show again" is stored.
            assertTrue(browser.actionBarDialog.isShowing());
            ((CheckBox) browser.actionBarDialog.findViewById(R.id.checkbox)).setChecked(true);
            browser.actionBarDialog.findViewById(R.id.okay).performClick();
            assertFalse(browser.actionBarDialog.isShowing());
            assertEquals("check", context.getSharedPreferences("conditions", 0).getString("checkbox", null));

            optionsMenu(browser).performIdentifierAction(R.id.bookmark, 0);

            assertEquals("Deleted from your List", ShadowToast.getTextOfLatestToast());
            try (Cursor pin = pins()) {
                assertEquals(0, pin.getCount());
            }
        }
    }

    @Test
    public void aPinnedPageShowsAsPinnedASecondAfterTheVisit() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("www.facebook.com", "/some.page", new MockResponse().setBody("<html><head><title>t</title></head></html>"));
            WebViewActivity first = visit(server);
            // No og:image: the page's icon, as the WebView reports it, is the pin's image.
            shadowOf(first.webView).getWebChromeClient().onReceivedIcon(first.webView,
                    android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
            optionsMenu(first).performIdentifierAction(R.id.bookmark, 0);

            WebViewActivity again = visit(server);
            assertFalse(again.loading);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertTrue(again.pinned);
            assertTrue(again.loading);

            // So the bookmark now unpins it.
            optionsMenu(again).performIdentifierAction(R.id.bookmark, 0);
            try (Cursor pin = pins()) {
                assertEquals(0, pin.getCount());
            }
        }
    }
}
