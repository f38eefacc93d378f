package playback;

import android.media.MediaPlayer;
import android.view.View;

import app.feed.VideoPageListener;

/**
 * Completion of a player page's video. Kind 1 (a page selected in the pager) starts it again, so
 * the video loops, and hides the play button, as the first page's VideoCompletionListener does.
 */
public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    public final VideoPageListener owner;
    public final int kind;

    public CompletionHandler(VideoPageListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.adapter.pageVisible[0] = true;
        owner.playButton.setVisibility(View.GONE);
        mediaPlayer.start();
    }
}
