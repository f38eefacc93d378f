package app.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import app.feed.VideoPagerAdapter;

/**
 * A tap on a player page pauses its video and shows the play button, or resumes and hides it.
 * pageVisible[0] holds whether the page is playing.
 */
public final class PauseClickListener implements View.OnClickListener {
    public final VideoPagerAdapter adapter;
    public final VideoView videoView;
    public final ImageView playButton;

    public PauseClickListener(VideoPagerAdapter adapter, VideoView videoView, ImageView playButton) {
        this.adapter = adapter;
        this.videoView = videoView;
        this.playButton = playButton;
    }

    @Override
    public void onClick(View view) {
        if (adapter.pageVisible[0]) {
            adapter.pageVisible[0] = false;
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
        } else {
            adapter.pageVisible[0] = true;
            videoView.start();
            playButton.setVisibility(View.GONE);
        }
    }
}
