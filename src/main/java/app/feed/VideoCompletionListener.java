/*
 * Loops a finished video by restarting its player, and on each completion marks the page visible
 * and hides the given image.
 */
package app.feed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoPagerAdapter adapter;
    public final ImageView imageView;

    public VideoCompletionListener(VideoPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Index 0 is the one flag slot shared through the adapter, so every page's completion
        // writes the same flag.
        adapter.pageVisible[0] = true;
        imageView.setVisibility(View.GONE);
        mediaPlayer.start();
    }
}
