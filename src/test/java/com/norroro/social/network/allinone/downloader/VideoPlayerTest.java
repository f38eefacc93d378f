package com.norroro.social.network.allinone.downloader;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.VideoView;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.DownloadedActivity;
import com.norroro.social.network.allinone.activities.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.download.DownloadFileUtils;
import testsupport.Storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.choose;
import static testsupport.Screens.idle;
import static testsupport.Storage.saved;

/**
 * A tap on a downloaded video opens VideoPlayer at that position: the vertical pager plays the
 * page's file, loops it, and its mute, share and more buttons work.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Before
    public void setUp() throws Exception {
        Storage.useDownloadFolder(DownloadFileUtils.rootDir);
    }

    /** The page whose video the player loaded (only the shown page loads its file). */
    private static View playingPage(VideoPlayer player) {
        for (int i = 0; i < player.pager.getChildCount(); i++) {
            View page = player.pager.getChildAt(i);
            if (shadowOf((VideoView) page.findViewById(R.id.video_view)).getVideoPath() != null) {
                return page;
            }
        }
        throw new AssertionError("no page plays a video");
    }

    @Test
    public void tapOnADownloadedVideoPlaysItInTheVerticalPager() throws Exception {
        saved(DownloadFileUtils.facebookDir, "Video_old.mp4", 1_600_000_000_000L);
        File tapped = saved(DownloadFileUtils.twitterDir, "Video_mid.mp4", 1_650_000_000_000L);
        saved(DownloadFileUtils.instagramDir, "Video_new.mp4", 1_700_000_000_000L);
        DownloadedActivity list = DownloadedFilesTest.open();

        DownloadedFilesTest.row(list, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        assertEquals("local_video", open.getStringExtra("from"));

        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, open).setup().get();
        idle();
        assertEquals(3, player.pagerAdapter.getCount());
        assertEquals(1, player.pager.getCurrentItem());
        View page = playingPage(player);
        VideoView video = page.findViewById(R.id.video_view);
        assertEquals(tapped.getPath(), shadowOf(video).getVideoPath());

        // The file is ready: it plays, with the mute button.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tapped.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(tapped.getPath());
        media.prepare();
        shadowOf(video).getOnPreparedListener().onPrepared(media);
        assertTrue(media.isPlaying());
        assertEquals(View.GONE, page.findViewById(R.id.progress_bar).getVisibility());
        ImageView mute = page.findViewById(R.id.mute_btn);
        assertEquals(View.VISIBLE, mute.getVisibility());
        mute.performClick();
        assertTrue(player.pagerAdapter.muted[0]);

        // At its end it starts again.
        shadowOf(media).setState(ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        shadowOf(video).getOnCompletionListener().onCompletion(media);
        assertTrue(media.isPlaying());

        page.findViewById(R.id.share).performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // More: the file menu, here deleting the file, which closes the player.
        page.findViewById(R.id.more_btn).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu.getMenu().findItem(R.id.item_rename));
        choose(menu, R.id.item_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(tapped.exists());
        assertTrue(player.isFinishing());
    }

    @Test
    public void closeButtonClosesThePlayer() throws Exception {
        saved(DownloadFileUtils.facebookDir, "Video_only.mp4", 1_600_000_000_000L);
        DownloadedActivity list = DownloadedFilesTest.open();
        DownloadedFilesTest.row(list, 0).performClick();
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();

        playingPage(player).findViewById(R.id.close_btn).performClick();

        assertTrue(player.isFinishing());
    }
}
