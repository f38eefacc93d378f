/*
 * Callbacks reporting an MraidView's lifecycle to its owner, each receiving the view; errors carry
 * an int code, and the browser and video callbacks hand over a non-null URL for the owner to open.
 */
package app.mraid;

import androidx.annotation.NonNull;

import common.BrowserTarget;

import com.explorestack.iab.mraid.MraidView;

public interface MraidViewListener {
    void onLoaded(@NonNull MraidView view);

    void onError(@NonNull MraidView view, int error);

    void onShown(@NonNull MraidView view);

    void onExpand(@NonNull MraidView view);

    void onClose(@NonNull MraidView view);

    void onOpenBrowser(@NonNull MraidView view, @NonNull String url, BrowserTarget target);

    void onPlayVideo(@NonNull MraidView view, @NonNull String url);
}
