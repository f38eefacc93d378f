package app.mraid;

/**
 *  Possible ad types.
 */
public enum AdType2 {

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal().
     */
    Static,

    Video,

    Rewarded
}
