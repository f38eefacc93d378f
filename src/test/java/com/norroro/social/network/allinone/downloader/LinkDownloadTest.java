package com.norroro.social.network.allinone.downloader;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dornerel.mapobed.InstaVideoDownloaderActivity;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.videodownloader.DownloadingMethod;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import prefs.PrefsHelper;
import testsupport.LocalServer;
import testsupport.Screens;
import testsupport.Storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.layOut;

/**
 * A pasted social link becomes a saved file: DownloadingMethod sorts the link by site, finds the
 * media, shows it in its sheet and saves it under Download/LiteDownloader/&lt;site&gt;/. The links
 * are pasted into the downloader screen's box (InstaVideoDownloaderActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class LinkDownloadTest {

    private static final byte[] VIDEO = "small video bytes".getBytes();
    private static final byte[] PHOTO = "small photo bytes".getBytes();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Storage.useDownloadFolder(DownloadingMethod.RootDirectoryFacebookShow.getParentFile());
        // Android starts the manifest's Picasso provider with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
    }

    /**
     * A media file. The code asks its size with HEAD requests; the test server answers those with
     * the body too, so it closes each connection rather than leave those bytes to the next request.
     */
    private static MockResponse media(byte[] bytes, String type) {
        return new MockResponse().setHeader("Content-Type", type).setHeader("Connection", "close").setBody(new Buffer().write(bytes));
    }

    private static InstaVideoDownloaderActivity paste(String link) {
        InstaVideoDownloaderActivity screen = Robolectric.buildActivity(InstaVideoDownloaderActivity.class).setup().get();
        InstaVideoDownloaderActivity.urlInput.getEditText().setText(link);
        screen.findViewById(R.id.down_load).performClick();
        return screen;
    }

    private static View sheet(int id) {
        return DownloadingMethod.main_Bottom_Sheet.findViewById(id);
    }

    private static String text(int id) {
        return Screens.text(DownloadingMethod.main_Bottom_Sheet, id);
    }

    private static void awaitShown(int id) throws InterruptedException {
        LocalServer.await(() -> DownloadingMethod.main_Bottom_Sheet != null && sheet(id).getVisibility() == View.VISIBLE, 20_000);
    }

    /** Downloads the media the sheet shows and returns the saved file. */
    private File download() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sheet(R.id.dwnloadbtn).performClick();
        awaitShown(R.id.share_layout);
        assertEquals(View.GONE, sheet(R.id.dwnloadbtn).getVisibility());
        File saved = DownloadingMethod.filename1;
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals(saved.getPath(), Lite.fileModels.get(0).getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LiteDownloader"),
                saved.getParentFile().getParentFile());
        return saved;
    }

    @Test
    public void facebookLinkSavesThePagesVideo() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("www.facebook.com", "/watch/", new MockResponse().setBody("<html><head>"
                    + "<meta property=\"og:video\" content=\"https://www.facebook.com/media/clip.mp4\">"
                    + "<meta property=\"og:title\" content=\"A clip\"></head></html>"));
            server.serve("www.facebook.com", "/media/clip.mp4", media(VIDEO, "video/mp4"));

            paste("https://www.facebook.com/watch/?v=42");

            awaitShown(R.id.downloadlyout);
            assertEquals("clip.mp4", text(R.id.filename));
            assertEquals("Video", text(R.id.tv_time));
            assertEquals("<1 MB", text(R.id.filesize));

            File saved = download();
            assertEquals("Facebook", saved.getParentFile().getName());
            assertTrue(saved.getName(), saved.getName().matches("Video_videoDownloader.{10}\\.mp4"));
            assertArrayEquals(VIDEO, Files.readAllBytes(saved.toPath()));
            assertEquals(saved.getName(), Lite.fileModels.get(0).getName());
            assertEquals("Video", Lite.fileModels.get(0).getType());
        }
    }

    @Test
    public void aDownloadTheServerRefusesOffersTheDownloadAgain() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("www.facebook.com", "/watch/", new MockResponse().setBody("<html><head>"
                    + "<meta property=\"og:video\" content=\"https://www.facebook.com/media/gone.mp4\"></head></html>"));
            server.serve("www.facebook.com", "/media/gone.mp4", new MockResponse().setResponseCode(404));
            paste("https://www.facebook.com/watch/?v=43");
            awaitShown(R.id.downloadlyout);

            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            sheet(R.id.dwnloadbtn).performClick();
            awaitShown(R.id.dwnloadbtn);
            assertEquals(View.GONE, sheet(R.id.downloadeprogress).getVisibility());
            assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        }
    }

    private static String post(String media) {
        return "{\"graphql\":{\"shortcode_media\":{" + media + ",\"display_url\":\"https://www.instagram.com/media/thumb.jpg\","
                + "\"edge_media_to_caption\":{\"edges\":[{\"node\":{\"text\":\"Sunset\"}}]}}}}";
    }

    private static String photo(String src) {
        return "\"is_video\":false,\"display_resources\":[{\"src\":\"https://www.instagram.com/media/small.jpg\"},"
                + "{\"src\":\"" + src + "\"}]";
    }

    @Test
    public void instagramReelLinkReadsThePostWithTheStoredCookieAndSavesThePhoto() throws Exception {
        PrefsHelper.putString(app, "user_id", "4242");
        PrefsHelper.putString(app, "session_id", "S3SS10N");
        try (LocalServer server = LocalServer.start()) {
            server.serve("/p/ABC123/", post(photo("https://www.instagram.com/media/photo.jpg")));
            server.serve("www.instagram.com", "/media/photo.jpg", media(PHOTO, "image/jpeg"));

            paste("https://www.instagram.com/reel/ABC123/?igsh=shared");

            awaitShown(R.id.downloadlyout);
            RecordedRequest request = server.requestsTo("/p/ABC123/").get(0);
            assertEquals("/p/ABC123/?__a=1&__d=dis", request.getPath());
            assertEquals("ds_user_id=4242; sessionid=S3SS10N", request.getHeader("Cookie"));
            assertEquals("photo.jpg", text(R.id.filename));
            assertEquals("Photo", text(R.id.tv_time));

            File saved = download();
            assertEquals("Instagram", saved.getParentFile().getName());
            assertEquals(View.VISIBLE, sheet(R.id.re_post).getVisibility());
            assertTrue(saved.getName(), saved.getName().matches("Photo_videoDownloader.{10}\\.jpg"));
            assertArrayEquals(PHOTO, Files.readAllBytes(saved.toPath()));
            assertEquals("Image", Lite.fileModels.get(0).getType());
        }
    }

    @Test
    public void instagramCarouselListsItsMediaAndDownloadsTheSelected() throws Exception {
        String carousel = "{\"graphql\":{\"shortcode_media\":{\"display_url\":\"https://www.instagram.com/media/thumb.jpg\","
                + "\"edge_media_to_caption\":{\"edges\":[{\"node\":{\"text\":\"Trip\"}}]},"
                + "\"edge_sidecar_to_children\":{\"edges\":["
                + "{\"node\":{\"is_video\":true,\"video_url\":\"https://www.instagram.com/media/one.mp4\"}},"
                + "{\"node\":{" + photo("https://www.instagram.com/media/two.jpg") + "}}]}}}}";
        try (LocalServer server = LocalServer.start()) {
            server.serve("/p/CAROUSEL/", carousel);
            server.serve("www.instagram.com", "/media/one.mp4", media(VIDEO, "video/mp4"));
            server.serve("www.instagram.com", "/media/two.jpg", media(PHOTO, "image/jpeg"));

            paste("https://www.instagram.com/p/CAROUSEL/");

            awaitShown(R.id.multipledownloadlyout);
            assertEquals("2 media files", text(R.id.avialable_media));
            RecyclerView list = (RecyclerView) sheet(R.id.video_recyclerView);
            layOut(list);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("one.mp4", Screens.text(list.getChildAt(0), R.id.filename));
            assertEquals("two.jpg", Screens.text(list.getChildAt(1), R.id.filename));

            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            sheet(R.id.select_all).performClick();
            layOut(list);
            assertEquals("2 Selected", text(R.id.select_no));
            sheet(R.id.select_download).performClick();
            layOut(list);

            LocalServer.await(() -> sheet(R.id.shareall_layout).getVisibility() == View.VISIBLE, 20_000);
            assertEquals(View.GONE, sheet(R.id.selectall_lyout).getVisibility());
            File[] saved = DownloadingMethod.RootDirectoryInstaShow.listFiles();
            Arrays.sort(saved);
            assertEquals(2, saved.length);
            assertArrayEquals(PHOTO, Files.readAllBytes(saved[0].toPath()));
            assertArrayEquals(VIDEO, Files.readAllBytes(saved[1].toPath()));

            // A finished row's holder, reused for the other link while scrolling, shows that link.
            RecyclerView.ViewHolder finished = list.getChildViewHolder(list.getChildAt(0));
            ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(finished, 1);
            assertEquals("two.jpg", Screens.text(finished.itemView, R.id.filename));
        }
    }

    @Test
    public void instagramAnswerInNeitherFormatAsksToLogInOrOffersARetry() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            server.serve("/p/GONE/", "{\"status\":\"fail\"}");

            // Nobody is logged in: the login panel, whose button opens Instagram's login page.
            InstaVideoDownloaderActivity screen = paste("https://www.instagram.com/p/GONE/");
            awaitShown(R.id.login_layout);
            sheet(R.id.logininsta).performClick();
            assertEquals(app.getString(R.string.instagram_url), shadowOf(screen).getNextStartedActivity().getStringExtra("url"));

            // Logged in: the retry panel.
            PrefsHelper.putString(app, "user_id", "4242");
            paste("https://www.instagram.com/p/GONE/");
            awaitShown(R.id.nodatafound);
            assertEquals(View.VISIBLE, sheet(R.id.retry_download).getVisibility());
            assertEquals(View.GONE, sheet(R.id.login_layout).getVisibility());
        }
    }

    @Test
    public void twitterLinkTakesTheLastVideoTheEndpointLists() throws Exception {
        byte[] high = "high quality video".getBytes();
        try (LocalServer server = LocalServer.start()) {
            server.serve("/twittervideodownloadv2/index.php",
                    "{\"videos\":[{\"type\":\"video\",\"url\":\"https://video.twimg.com/low.mp4\"},"
                            + "{\"type\":\"video\",\"url\":\"https://video.twimg.com/high.mp4\"}]}");
            server.serve("video.twimg.com", "/low.mp4", media(VIDEO, "video/mp4"));
            server.serve("video.twimg.com", "/high.mp4", media(high, "video/mp4"));

            paste("https://twitter.com/someone/status/1234567890?s=20");

            awaitShown(R.id.downloadlyout);
            RecordedRequest lookup = server.requestsTo("/twittervideodownloadv2/index.php").get(0);
            assertEquals("id=1234567890", lookup.getBody().readUtf8());
            assertEquals("high.mp4", text(R.id.filename));

            File saved = download();
            assertEquals("Twitter", saved.getParentFile().getName());
            assertArrayEquals(high, Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void linkOfNoKnownSiteOrAnEmptyBoxGetsInvalidUrl() {
        paste("https://link.example/post/1");
        assertEquals("Invalid Url", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        paste("");
        assertEquals("Invalid Url", ShadowToast.getTextOfLatestToast());
    }
}
