/*
 * Reacts to a MediaPlayer becoming ready. In mode 0 it stores the player in the adapter's single
 * shared slot, starts playback with the adapter's current mute state, and reveals the mute button.
 * Any other mode shows the progress bar and stops the player.
 */
package app.feed;

import android.media.MediaPlayer;
import android.view.View;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final VideoPageListener owner;

    public PlaybackPreparedListener(VideoPageListener videoPageListener, int i) {
        this.mode = i;
        this.owner = videoPageListener;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0:
                VideoPageListener videoPageListener = this.owner;
                // Slot 0 holds the one active player, so preparing a new page replaces the
                // reference to the earlier one.
                videoPageListener.adapter.mediaPlayers[0] = mediaPlayer;

                videoPageListener.progressBar.setVisibility(View.GONE);

                mediaPlayer.start();
                // The mute flag is applied right after start, so a muted page begins silent.
                // Volume 0.0 means silent and 1.0 means full on both channels.
                if (videoPageListener.adapter.muted[0]) {
                    videoPageListener.adapter.mediaPlayers[0].setVolume(0.0f, 0.0f);
                } else {
                    videoPageListener.adapter.mediaPlayers[0].setVolume(1.0f, 1.0f);
                }
                videoPageListener.muteButton.setVisibility(View.VISIBLE);

                break;

            default:
                // The progress bar is shown again, indicating the page is not playing.
                this.owner.progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.stop();
                break;
        }

    }
}
