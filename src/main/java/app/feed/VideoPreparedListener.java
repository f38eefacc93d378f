/*
 * Starts playback as soon as a video page's player is ready. It records the player in the
 * adapter's shared slot, hides the loading indicator and shows the given image.
 */
package app.feed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPagerAdapter adapter;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public VideoPreparedListener(VideoPagerAdapter adapter, ProgressBar progressBar, ImageView imageView) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Storing the player in slot 0 lets other code reach the active player, for example to
        // mute it. Each prepared page replaces the previous reference.
        adapter.mediaPlayers[0] = mediaPlayer;

        progressBar.setVisibility(View.GONE);
        mediaPlayer.start();
        imageView.setVisibility(View.VISIBLE);
    }
}
