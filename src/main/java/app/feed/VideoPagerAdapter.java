/*
 * Pages through a list of downloaded files in a vertical pager. Each page shows a video or an
 * image with share, repost, more, close, pause and mute controls. instantiateItem builds a page,
 * loads its media only if VideoPlayer marks it as current, and registers a VideoPageListener for
 * it with the pager. destroyItem removes the page and unregisters that listener. The listeners
 * read and write the adapter's shared fields: the mute flag, the visibility flag and the last-page
 * toast counters.
 */
package app.feed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.download.PauseClickListener;
import app.lifecycle.ClickHandler;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.VerticalViewPager;
import com.norroro.social.network.allinone.activities.VideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class VideoPagerAdapter extends PagerAdapter {
    /**
     * Counts consecutive scroll callbacks at rest on the last page. VideoPageListener shows the
     * toast once this count is nonzero.
     */
    public int lastVideoCount;
    public boolean toastShown;
    /**
     * Shared flags: VideoPageListener reads muted when a page is selected to choose the mute or
     * volume icon, and it sets pageVisible to true on each selection.
     */
    public final boolean[] muted = new boolean[]{false};
    public final boolean[] pageVisible = new boolean[]{true};
    public final Context context;
    public final ArrayList files;
    public final ViewPager pager;
    /**
     * The page view inflated most recently, which instantiateItem returns as that page's key.
     */
    public View currentView = null;
    public final MediaPlayer[] mediaPlayers = new MediaPlayer[1];
    /**
     * Maps each page view to its listener, so destroyItem can unregister exactly that listener and
     * pages do not pile up listeners on the pager.
     */
    private final HashMap<Object, ViewPager.OnPageChangeListener> pageListeners = new HashMap<>();

    public VideoPagerAdapter(Context context, ArrayList files, VerticalViewPager viewPager) {
        this.context = context;
        this.files = files;
        this.pager = viewPager;
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Page keys are the page views themselves, so the test is identity.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int index, Object obj) {
        ((ViewPager) viewGroup).removeView((View) obj);
        // Without this removal, a destroyed page's listener would keep reacting to selections and
        // changing its detached views.
        ViewPager.OnPageChangeListener listener = pageListeners.remove(obj);
        if (listener != null) {
            pager.removeOnPageChangeListener(listener);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live pages
        // instead of keeping them.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            this.currentView = ((LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.video_list_item, null);
            VideoView videoView = currentView
                    .findViewById(R.id.video_view);
            ProgressBar progressBar = currentView
                    .findViewById(R.id.progress_bar);
            ImageView muteButton = currentView
                    .findViewById(R.id.mute_btn);
            ImageView imageView = currentView
                    .findViewById(R.id.imgview);
            CircleImageView profileButton = currentView.findViewById(R.id.profile_btn);
            profileButton.setVisibility(View.GONE);
            LinearLayout bottomLayout = currentView.findViewById(R.id.bottom_lyout);
            RelativeLayout headerLayout = currentView.findViewById(R.id.header_lyout);
            TextView playCount = currentView.findViewById(R.id.play_count);
            TextView likeCount = currentView.findViewById(R.id.like_count);
            TextView commentCountView = currentView.findViewById(R.id.comment_count);
            ImageView downloadButton = currentView.findViewById(R.id.download_btn);
            ImageView playButton = currentView.findViewById(R.id.play_video);


            ImageView closeButton = currentView.findViewById(R.id.close_btn);
            ImageView moreButton = currentView.findViewById(R.id.more_btn);
            ImageView whatsAppButton = currentView.findViewById(R.id.whatsapp);
            ImageView shareButton = currentView.findViewById(R.id.share);
            ImageView repostButton = currentView.findViewById(R.id.re_post);
            RelativeLayout pauseLayout = currentView.findViewById(R.id.pause_lyout);
            // The header and bottom bars are shown, while the play, like and comment counts and
            // the download button are hidden.
            bottomLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            commentCountView.setVisibility(View.GONE);
            playCount.setVisibility(View.GONE);
            likeCount.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);

            closeButton.setOnClickListener(new androidx.appcompat.app.e_2(this, 9));
            moreButton.setOnClickListener(new MoreMenuClickListener(this, position));
            pauseLayout.setOnClickListener(new PauseClickListener(this, videoView, playButton));
            // The three share listeners get this page's position and differ only by their action
            // code: 0, 1 or 2.
            whatsAppButton.setOnClickListener(new ShareActionListener(this, position, 0));
            shareButton.setOnClickListener(new ShareActionListener(this, position, 1));
            repostButton.setOnClickListener(new ShareActionListener(this, position, 2));
            muteButton.setOnClickListener(new ClickHandler(this, muteButton, 5));

            // Only the page that is currently shown starts loading its media
            if (position == VideoPlayer.currentPosition) {
                // Only the extension decides. A path ending in .mp4 plays in the VideoView;
                // anything else is decoded into the ImageView, and the mute button is hidden.
                if (MimeTypeMap.getFileExtensionFromUrl(((File) files.get(position)).toString()).contains("mp4")) {
                    com.facebook.login.v_2.Y((Context) this.context, "type", "source", "video", "downloads", "media_open");
                    videoView.setVideoPath(((File) this.files.get(position)).getPath());
                    videoView.requestFocus();
                    // The prepared and completion listeners get this page's own progress bar, mute
                    // button and play button.
                    videoView.setOnPreparedListener(new VideoPreparedListener(this, progressBar, muteButton));
                    videoView.setOnCompletionListener(new VideoCompletionListener(this, playButton));
                } else {
                    com.facebook.login.v_2.Y((Context) this.context, "type", "source", "image", "downloads", "media_open");
                    muteButton.setVisibility(View.GONE);
                    imageView.setImageBitmap(BitmapFactory.decodeFile(((File) this.files.get(position)).getPath()));
                }
            }
            ((ViewPager) container).addView(currentView, 0);
            // The listener receives this page's views and position, and the same view object
            // serves as its key in pageListeners.
            ViewPager.OnPageChangeListener pageListener = new VideoPageListener(this, playButton, muteButton, position, videoView, progressBar, imageView);
            pageListeners.put(currentView, pageListener);
            // From here on the pager calls this listener for every scroll and selection, until
            // destroyItem removes it.
            pager.addOnPageChangeListener(pageListener);
        } catch (Exception e) {
        }
        return currentView;
    }
}
