/*
 * Builds four shared FlaggedHolder constants at class load, pairing each flag with a null source
 * or g1_2.r.
 */
package app.holder;

import androidx.fragment.app.g1_2;

public abstract class HolderConstants {
    public static final FlaggedHolder DISABLED_NO_FRAGMENT;
    public static final FlaggedHolder ENABLED_NO_FRAGMENT;
    public static final FlaggedHolder DISABLED;
    public static final FlaggedHolder ENABLED;

    static {
        // A null value makes matchesAt answer from the flag alone.
        g1_2 none = null;
        DISABLED_NO_FRAGMENT = new FlaggedHolder(none, false);
        ENABLED_NO_FRAGMENT = new FlaggedHolder(none, true);

        g1_2 r = g1_2.r;
        DISABLED = new FlaggedHolder(r, false);
        ENABLED = new FlaggedHolder(r, true);
    }
}
