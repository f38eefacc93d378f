package playback;

import android.media.MediaPlayer;

import app.feed.VideoCompletionListener;
import app.feed.VideoPageListener;

/**
 * Completion of a player page's video. Kind 1 (a page selected in the pager) loops it the way the
 * first page's VideoCompletionListener does: it starts again and the play button hides.
 */
public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    public final VideoCompletionListener loop;

    public CompletionHandler(VideoPageListener owner, int kind) {
        this.loop = new VideoCompletionListener(owner.adapter, owner.playButton);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        loop.onCompletion(mediaPlayer);
    }
}
