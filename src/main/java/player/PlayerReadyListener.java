package player;

import com.norroro.social.network.allinone.activities.YoutubePlayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * The player screen's listener on its YouTube player view (kind 2). Once the player is ready it
 * plays the screen's video and lists the videos, whose taps then load into this player.
 */
public final class PlayerReadyListener extends AbstractYouTubePlayerListener {
    public final YoutubePlayerActivity activity;
    public final int kind;

    public PlayerReadyListener(YoutubePlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        activity.videoClickListener = youTubePlayer;
        youTubePlayer.loadVideo(activity.videoId, 0.0f);
        activity.loadVideos(youTubePlayer);
    }
}
