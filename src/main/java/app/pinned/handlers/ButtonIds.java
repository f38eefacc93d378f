package app.pinned.handlers;

import com.norroro.social.network.allinone.R;

/**
 * Ids of the pin-to-list hub's site buttons in activity_main.
 */
public final class ButtonIds {
    public static final int fb = R.id.fb;
    public static final int yt = R.id.yt;
    public static final int wiki = R.id.wiki;
}
