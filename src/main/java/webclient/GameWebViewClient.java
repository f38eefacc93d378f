package webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.handlers.ValueReceiver;

import com.norroro.social.network.allinone.activities.GameWebview;

/**
 * GameWebview's page client: the progress layout covers the page while it loads, and the item's
 * executableJavaScript runs once, after the first page has finished.
 */
public final class GameWebViewClient extends WebViewClient {
    public final GameWebview activity;

    public GameWebViewClient(GameWebview activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.myWebView.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // adsEnabled starts true and serves as the run-once flag, like AppWebview's isEnabled.
        if (activity.adsEnabled) {
            activity.adsEnabled = false;
            String javascript = activity.executableJavaScript;
            if (javascript != null) {
                activity.myWebView.evaluateJavascript(javascript, new ValueReceiver(1));
            }
        }
        activity.progressLayout.setVisibility(View.GONE);
        activity.myWebView.setVisibility(View.VISIBLE);
    }
}
