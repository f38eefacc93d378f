package com.norroro.social.network.allinone.downloader;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.robolectric.RuntimeEnvironment;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.DownloadedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import app.download.DownloadFileUtils;
import testsupport.MediaIndex;
import testsupport.Screens;
import testsupport.Storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.choose;
import static testsupport.Screens.find;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.text;
import static testsupport.Storage.saved;

/**
 * The downloaded files: Lite.loadFileList reads the download folders, DownloadedActivity lists
 * them, and each row's menu renames, deletes and shares its file; the row's WhatsApp button sends
 * it to WhatsApp.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadedFilesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Storage.useDownloadFolder(DownloadFileUtils.rootDir);
    }

    /** Opens the list the way the home screen does after the storage permission. */
    static DownloadedActivity open() {
        Lite.loadFileList();
        DownloadedActivity screen = Robolectric.buildActivity(DownloadedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    static View row(DownloadedActivity screen, int position) {
        layOut(screen.recyclerView);
        return Screens.row(screen.recyclerView, position);
    }

    @Test
    public void listShowsTheDownloadedFilesNewestFirst() throws Exception {
        saved(DownloadFileUtils.facebookDir, "Video_old.mp4", 1_600_000_000_000L);
        saved(DownloadFileUtils.instagramDir, "Photo_new.jpg", 1_700_000_000_000L);
        saved(DownloadFileUtils.twitterDir, "notes.txt", 1_800_000_000_000L);

        DownloadedActivity screen = open();

        assertEquals(View.GONE, screen.shimmerLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        assertEquals(View.GONE, DownloadedActivity.noDataLayout.getVisibility());
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        View first = row(screen, 0);
        assertEquals("Photo_new.jpg", text(first, R.id.videoname));
        assertEquals("Image", text(first, R.id.type));
        assertEquals("10 B", text(first, R.id.size));
        assertEquals(DownloadFileUtils.getFileDate(new File(DownloadFileUtils.instagramDir, "Photo_new.jpg")), text(first, R.id.date));
        View second = row(screen, 1);
        assertEquals("Video_old.mp4", text(second, R.id.videoname));
        assertEquals("Video", text(second, R.id.type));
    }

    @Test
    public void noDownloadedFilesShowsTheNoDataLayout() {
        DownloadedActivity screen = open();

        assertEquals(View.VISIBLE, DownloadedActivity.noDataLayout.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }

    private static PopupMenu menu(DownloadedActivity screen, int position) {
        row(screen, position).findViewById(R.id.more).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static AlertDialog renameTo(DownloadedActivity screen, String name) {
        choose(menu(screen, 0), R.id.item_rename);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        find(shadowOf(dialog).getView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void renameMovesTheFileAndTheListShowsTheNewName() throws Exception {
        File clip = saved(DownloadFileUtils.facebookDir, "Video_clip.mp4", 1_600_000_000_000L);
        MediaIndex index = Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        DownloadedActivity screen = open();

        choose(menu(screen, 0), R.id.item_rename);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText field = find(shadowOf(dialog).getView(), EditText.class);
        assertEquals("Video_clip", field.getText().toString());
        field.setText("holiday");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        File renamed = new File(DownloadFileUtils.rootDir, "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(clip.exists());
        assertEquals(renamed.getPath(), Lite.fileModels.get(0).getPath());
        assertEquals("holiday.mp4", text(row(screen, 0), R.id.videoname));
        assertEquals(Arrays.asList(clip.getAbsolutePath()), index.removed);
    }

    @Test
    public void renameToAnEmptyOrATakenNameKeepsTheFile() throws Exception {
        File clip = saved(DownloadFileUtils.facebookDir, "Video_clip.mp4", 1_600_000_000_000L);
        saved(DownloadFileUtils.rootDir, "taken.mp4", 1_500_000_000_000L);
        DownloadedActivity screen = open();

        renameTo(screen, "   ");
        assertEquals(context.getString(R.string.rename_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(clip.exists());

        renameTo(screen, "taken");
        assertEquals(context.getString(R.string.rename_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(clip.exists());
        assertEquals(clip.getPath(), Lite.fileModels.get(0).getPath());
    }

    @Test
    public void deleteAfterConfirmingRemovesTheFileAndItsRow() throws Exception {
        File clip = saved(DownloadFileUtils.twitterDir, "Video_clip.mp4", 1_600_000_000_000L);
        DownloadedActivity screen = open();

        choose(menu(screen, 0), R.id.item_delete);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure ?", shadowOf(confirm).getMessage().toString());
        assertTrue(clip.exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(clip.exists());
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, DownloadedActivity.noDataLayout.getVisibility());
    }

    @Test
    public void shareOffersTheFileThroughTheFileProvider() throws Exception {
        File clip = saved(DownloadFileUtils.instagramDir, "Video_clip.mp4", 1_600_000_000_000L);
        DownloadedActivity screen = open();

        choose(menu(screen, 0), R.id.item_share);

        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(context.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith("/LiteDownloader/Instagram/" + clip.getName()));
    }

    @Test
    public void whatsAppButtonSendsTheFileToWhatsApp() throws Exception {
        saved(DownloadFileUtils.instagramDir, "Video_clip.mp4", 1_600_000_000_000L);
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        DownloadedActivity screen = open();

        row(screen, 0).findViewById(R.id.whatsapp).performClick();

        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("video/*", send.getType());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Download any video from ") && text.endsWith(context.getString(R.string.share_video_url)));
    }
}
