package browser;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dornerel.mapobed.PrivateActivity;
import com.norroro.social.network.allinone.R;

import app.ui3.IgnoringValueCallback;

/**
 * The private browser's page client (kind 4, the only kind built). Pages load in the same WebView.
 */
public final class BrowserViewClient extends WebViewClient {
    public final int kind;
    public final PrivateActivity activity;

    public BrowserViewClient(PrivateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A page on screen: the home button now leads back to the start screen.
        activity.loading = true;
        activity.homeButton.setImageResource(R.drawable.ic_baseline_home_24);
        activity.searchBox.setText(url);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        if (!activity.executableScript.isEmpty()) {
            view.evaluateJavascript(activity.executableScript, new IgnoringValueCallback());
        }
    }
}
