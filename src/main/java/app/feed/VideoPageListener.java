/*
 * Reacts to page changes in the video pager on behalf of one page, and VideoPagerAdapter creates
 * one for each page it builds. Every listener sees every selection. The listener whose position
 * equals the new page loads its video or shows its image, and all the others stop their playback.
 * It also warns when the user keeps pulling past the last file, using counters kept on the
 * adapter.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.norroro.social.network.allinone.R;

import java.io.File;

import playback.CompletionHandler;

public final class VideoPageListener implements ViewPager.OnPageChangeListener {
    public final int position;
    public final VideoPagerAdapter adapter;
    public final VideoView videoView;
    public final ProgressBar progressBar;
    public final ImageView muteButton;
    public final ImageView imageView;
    public final ImageView playButton;

    public VideoPageListener(VideoPagerAdapter videoPagerAdapter, ImageView imageButton, ImageView imageButton2, int n, VideoView videoView, ProgressBar progressBar, ImageView imageView) {
        this.adapter = videoPagerAdapter;
        this.playButton = imageButton;
        this.muteButton = imageButton2;
        this.position = n;
        this.videoView = videoView;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onPageScrolled(int n, float f, int n2) {
        // Warn once when the user keeps dragging past the last item
        VideoPagerAdapter videoPagerAdapter = this.adapter;
        // The toast needs two calls in a row at rest on the last page. With 5 files, the first
        // call at n 4 and offset 0 only raises lastVideoCount to 1, and the next call shows the
        // toast. Any other scroll resets the count, and nothing here clears toastShown.
        if (n == videoPagerAdapter.files.size() - 1 && f == 0.0f && !videoPagerAdapter.toastShown) {
            if (videoPagerAdapter.lastVideoCount != 0) {
                videoPagerAdapter.toastShown = true;
                Toast.makeText(videoPagerAdapter.context, "This is last video", 0).show();
            }
            ++videoPagerAdapter.lastVideoCount;
            return;
        }
        videoPagerAdapter.lastVideoCount = 0;
    }

    @Override
    public void onPageScrollStateChanged(int n) {
    }

    @Override
    public void onPageSelected(int n) {
        VideoPagerAdapter videoPagerAdapter = this.adapter;
        videoPagerAdapter.pageVisible[0] = true;
        // 8 is View.GONE. Every page hides its play button and resets the mute icon before the
        // matching page restores its mute state.
        this.playButton.setVisibility(8);
        Drawable drawable = videoPagerAdapter.context.getDrawable(R.drawable.volume);
        this.muteButton.setImageDrawable(drawable);
        if (this.position == n) {
            if (this.adapter.muted[0]) {
                this.muteButton.setImageDrawable(this.adapter.context.getDrawable(R.drawable.mute));
            } else {
                this.muteButton.setImageDrawable(this.adapter.context.getDrawable(R.drawable.volume));
            }
            // The extension is read from the file path, so "clip.mp4" plays as video and anything
            // else is decoded as an image.
            if (MimeTypeMap.getFileExtensionFromUrl(((File) this.adapter.files.get(this.position)).toString()).contains("mp4")) {
                com.facebook.login.v_2.Y(this.adapter.context, "type", "source", "video", "downloads", "media_open");
                this.videoView.setVideoPath(((File) this.adapter.files.get(this.position)).getPath());
                this.videoView.requestFocus();
                this.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 0));
                this.videoView.setOnCompletionListener(new CompletionHandler(this, 1));
                return;
            } else {
                com.facebook.login.v_2.Y(this.adapter.context, "type", "source", "image", "downloads", "media_open");
                this.muteButton.setVisibility(8);
                Bitmap bitmap = BitmapFactory.decodeFile(((File) this.adapter.files.get(this.position)).getPath());
                this.imageView.setImageBitmap(bitmap);
                return;
            }
        }
        // Pages that are not selected stop playback and get a prepared listener with mode 1
        // instead of 0.
        this.videoView.clearFocus();
        this.videoView.stopPlayback();
        this.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 1));
    }
}
