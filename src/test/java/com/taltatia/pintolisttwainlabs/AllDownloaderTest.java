package com.taltatia.pintolisttwainlabs;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.robolectric.RuntimeEnvironment;

import com.norroro.social.network.allinone.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import testsupport.LocalServer;
import testsupport.MediaIndex;
import testsupport.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.choose;
import static testsupport.Screens.find;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.text;
import static testsupport.Storage.saved;

/**
 * The pin-to-list downloader (AllDownloader): the saved videos in LiteDownloader and new downloads
 * of Facebook videos.
 */
@RunWith(RobolectricTestRunner.class)
public class AllDownloaderTest {

    private static final String POST = "https://www.facebook.com/watch?v=42";
    private static final byte[] VIDEO = new byte[3000];

    private final Context context = RuntimeEnvironment.getApplication();

    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "LiteDownloader");
    }

    private static AllDownloader open(Intent intent) {
        // Android starts the manifest's Picasso provider with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norroro.social.network.allinone.com.squareup.picasso");
        return Robolectric.buildActivity(AllDownloader.class, intent).setup().get();
    }

    private AllDownloader open() {
        return open(new Intent(context, AllDownloader.class));
    }

    private static View row(AllDownloader downloader, int position) {
        layOut(downloader.recyclerView);
        return Screens.row(downloader.recyclerView, position);
    }

    private static LocalServer facebook() throws Exception {
        LocalServer server = LocalServer.start();
        server.serve("www.facebook.com", "/watch", new MockResponse().setBody("<html><head>"
                + "<meta property=\"og:video\" content=\"https://www.facebook.com/video.mp4\">"
                + "<meta property=\"og:image\" content=\"https://www.facebook.com/thumb.jpg\">"
                + "<meta property=\"og:title\" content=\"Funny clip\">"
                + "</head></html>"));
        // The size check is a HEAD request, which a real server answers without a body: this one
        // closes the connection instead, so no body is left on it.
        server.serve("www.facebook.com", "/video.mp4", new MockResponse().setBody(new Buffer().write(VIDEO))
                .setHeader("Connection", "close").setSocketPolicy(SocketPolicy.DISCONNECT_AT_END));
        return server;
    }

    @Test
    public void listsTheSavedVideosNewestFirst() throws Exception {
        saved(folder(), "older.mp4", 1_000_000L);
        saved(folder(), "newer.mp4", 2_000_000L);

        AllDownloader downloader = open();

        // Opened without a video, it offers no download.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, downloader.adapter.getItemCount());
        assertEquals("newer.mp4", text(row(downloader, 0), R.id.videoname));
        assertEquals("older.mp4", text(row(downloader, 1), R.id.videoname));
    }

    @Test
    public void aPastedFacebookLinkShowsTheVideoAndItsDownloadSavesTheFile() throws Exception {
        try (LocalServer server = facebook()) {
            AllDownloader downloader = open();

            downloader.searchBox.setText(POST);
            LocalServer.await(() -> AllDownloader.bottomSheet != null && AllDownloader.bottomSheet.isShowing()
                    && "Funny clip".contentEquals(downloader.fileNameView.getText()), 20_000);
            assertEquals("<1 MB", downloader.fileSizeView.getText().toString());

            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            downloader.downloadButton.performClick();
            assertEquals(View.GONE, downloader.downloadButton.getVisibility());
            assertEquals(View.VISIBLE, downloader.progressBar.getVisibility());

            LocalServer.await(() -> downloader.adapter.getItemCount() == 1, 20_000);
            File[] files = folder().listFiles();
            assertEquals(1, files.length);
            assertTrue(files[0].getName().endsWith(".mp4"));
            assertTrue(Arrays.equals(VIDEO, java.nio.file.Files.readAllBytes(files[0].toPath())));
            assertFalse(AllDownloader.bottomSheet.isShowing());
        }
    }

    @Test
    public void aSharedFacebookLinkShowsTheVideoTheSameWay() throws Exception {
        try (LocalServer server = facebook()) {
            Intent shared = new Intent(Intent.ACTION_SEND).setClass(context, AllDownloader.class)
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, POST);

            AllDownloader downloader = open(shared);

            LocalServer.await(() -> downloader.fileNameView != null && "Funny clip".contentEquals(downloader.fileNameView.getText()), 20_000);
            assertTrue(AllDownloader.bottomSheet.isShowing());
            assertEquals(View.VISIBLE, downloader.downloadButton.getVisibility());
        }
    }

    @Test
    public void aVideoOnAPageOfThePinToListBrowserReachesTheDownloaderWithItsTitle() throws Exception {
        try (LocalServer server = facebook()) {
            Intent page = new Intent(context, WebViewActivity.class).putExtra("link", POST).putExtra("FROM_ACTIVITY", "Main");
            WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            shadowOf(browser.webView).getWebViewClient().doUpdateVisitedHistory(browser.webView, POST, false);
            idle();
            assertTrue(WebViewActivity.bottomSheet.isShowing());

            browser.dwnloadbtn.performClick();
            // A slow size lookup: the screen opens while it runs.
            server.serve("www.facebook.com", "/video.mp4", new MockResponse().setBody(new Buffer().write(VIDEO))
                    .setHeadersDelay(3, TimeUnit.SECONDS).setHeader("Connection", "close").setSocketPolicy(SocketPolicy.DISCONNECT_AT_END));
            long start = System.currentTimeMillis();
            AllDownloader downloader = open(shadowOf(browser).getNextStartedActivity());
            assertTrue(System.currentTimeMillis() - start < 2500);

            LocalServer.await(() -> downloader.fileNameView != null && "Funny clip".contentEquals(downloader.fileNameView.getText()), 20_000);
        }
    }

    @Test
    public void anUnknownLinkShowsNoVideoFound() throws Exception {
        AllDownloader downloader = open();

        downloader.searchBox.setText("https://link.example/page");
        LocalServer.await(() -> AllDownloader.bottomSheet != null && AllDownloader.bottomSheet.isShowing()
                && AllDownloader.bottomSheet.findViewById(R.id.nodatafound).getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.GONE, AllDownloader.bottomSheet.findViewById(R.id.downloadlyout).getVisibility());
    }

    private static PopupMenu fileMenu(AllDownloader downloader, int position) {
        row(downloader, position).findViewById(R.id.more).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /** Renames the first row's file through its menu; the editor shows the name without its extension. */
    private static void renameFirst(AllDownloader downloader, String shown, String typed) {
        choose(fileMenu(downloader, 0), R.id.item_rename);
        AlertDialog rename = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText name = find(shadowOf(rename).getView(), EditText.class);
        assertEquals(shown, name.getText().toString());
        name.setText(typed);
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void renamingANameTheExtensionLookupRejectsKeepsItsExtension() throws Exception {
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        saved(folder(), "café.mp4", 1_000_000L);
        AllDownloader downloader = open();

        renameFirst(downloader, "café", "holiday");
        assertTrue(new File(folder(), "holiday.mp4").exists());
    }

    @Test
    public void rowMenuRenamesSharesAndDeletesAndATapOpensTheVideo() throws Exception {
        MediaIndex mediaStore = Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        File clip = saved(folder(), "clip.mp4", 1_000_000L);
        AllDownloader downloader = open();

        row(downloader, 0).findViewById(R.id.playvideo1).performClick();
        Intent play = shadowOf(downloader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("content", play.getData().getScheme());
        assertEquals(context.getPackageName() + ".provider", play.getData().getAuthority());
        assertTrue(play.getData().getPath().endsWith("/LiteDownloader/clip.mp4"));
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals("video/mp4", play.getType());

        renameFirst(downloader, "clip", "holiday");
        File renamed = new File(folder(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(clip.exists());
        assertEquals(Arrays.asList(clip.getAbsolutePath()), mediaStore.removed);
        assertEquals("holiday.mp4", downloader.adapter.items.get(0).toString().substring(folder().getPath().length() + 1));

        choose(fileMenu(downloader, 0), R.id.item_share);
        Intent chooser = shadowOf(downloader).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(context.getPackageName() + ".provider", stream.getAuthority());

        choose(fileMenu(downloader, 0), R.id.item_delete);
        assertFalse(renamed.exists());
        assertEquals(0, downloader.adapter.getItemCount());
    }
}
