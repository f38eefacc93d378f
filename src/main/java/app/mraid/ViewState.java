/*
 * MRAID view states; MraidPageListener moves LOADING to DEFAULT, and ViewStateTask handles
 * RESIZED, EXPANDED and HIDDEN.
 */
package app.mraid;

public enum ViewState {
    LOADING,
    DEFAULT,
    RESIZED,
    EXPANDED,
    HIDDEN,
}
