/*
 * Lets web video go fullscreen by laying the page's custom view over the activity's decor view. On
 * show it saves the system UI visibility and the requested orientation, and on hide it restores
 * both. The two callbacks share customView, the saved values and customViewCallback, so a hide
 * must follow a show; a second show while one is up hides the current view instead of adding
 * another.
 */
package app.pinned.handlers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.taltatia.pintolisttwainlabs.WebViewActivity;

public final class FullscreenChromeClient extends WebChromeClient {
    public final WebViewActivity activity;
    public View customView;
    public int savedUiVisibility;
    public int savedOrientation;
    public CustomViewCallback customViewCallback;

    public FullscreenChromeClient(WebViewActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    /**
     * Returns a bitmap decoded from an app resource as the poster drawn before a video plays, or
     * null when the activity is null.
     */
    @Override
    public final Bitmap getDefaultVideoPoster() {
        WebViewActivity appCompatActivity = (WebViewActivity) this.activity;
        Bitmap defVideoBitmap = null;
        if (appCompatActivity != null) {
          Resources resources = appCompatActivity.getApplicationContext().getResources();
          defVideoBitmap = BitmapFactory.decodeResource(resources, 2130837573);
        }
        return defVideoBitmap;
    }

    @Override
    public final void onHideCustomView() {
        FrameLayout decorView = (FrameLayout) this.activity.getWindow().getDecorView();
        decorView.removeView(this.customView);
        this.customView = null;
        
        this.activity.getWindow().getDecorView().setSystemUiVisibility(this.savedUiVisibility);
        this.activity.setRequestedOrientation(this.savedOrientation);
        // The WebView is told the view is gone, and the callback is cleared so the next show
        // starts fresh.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback paramCustomViewCallback) {
        if (this.customView != null) {
            onHideCustomView();
            return;
        } 
        this.customView = view;

        this.savedUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
        this.savedOrientation = this.activity.getRequestedOrientation();
        
        this.customViewCallback = paramCustomViewCallback;

        FrameLayout decorView = (FrameLayout) this.activity.getWindow().getDecorView();
        decorView.addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
        
        this.activity.getWindow().getDecorView().setSystemUiVisibility(3846);
    }
}
