/*
 * Routes clicks on a NewsWebview's controls by order tag and logs a named click event before each
 * of tags 0 to 3. Tag 3 shares the current page address as plain text, tag 2 opens it with an
 * ACTION_VIEW intent, tag 1 reloads, and tag 0 shows a ready interstitial and closes the screen.
 * Any other tag retries loading the stored url once the device reports a connection.
 */
package app.handlers;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.NewsWebview;

public final class WebViewClickHandler implements View.OnClickListener {
    public final int order;
    public final NewsWebview webview;

    public WebViewClickHandler(NewsWebview newsWebview, int n) {
        this.order = n;
        this.webview = newsWebview;
    }

    @Override
    public void onClick(View view) {
        int n = this.order;
        NewsWebview context = this.webview;
        switch (n) {
            case 3: {
                Lite.logClickEvent("NewsWebViewShare");
                // Shares the WebView's current address, which can differ from context.url after
                // navigation or redirects.
                String share = context.webView.getUrl();
                Intent sharingIntent = new Intent("android.intent.action.SEND");
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra("android.intent.extra.TEXT", share);
                context.startActivity(sharingIntent);
                return;
            }
            case 2: {
                Lite.logClickEvent("NewsWebViewOpenInBrowser");
                String url = context.webView.getUrl();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String)url));
                context.startActivity(intent);
                return;
            }
            case 1: {
                Lite.logClickEvent("NewsWebViewRefresh");
                context.webView.reload();
                return;
            }
            case 0: {
                Lite.logClickEvent("NewsWebViewClose");
                MaxInterstitialAd webActivity = context.interstitialAd;
                // The ad is shown only when it exists and reports ready; finish is called either
                // way.
                if (webActivity != null) {
                    boolean bl = webActivity.isReady();
                    if (bl) {
                        context.interstitialAd.showAd();
                    }
                }
                context.finish();
                return;
            }
            default: {
                // Retry loading the page once a network connection is available.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                // A null NetworkInfo means no active network and counts as offline.
                boolean bl = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                if (!bl) {
                    // 8 is View.GONE and 0 is View.VISIBLE: while offline only the no-internet
                    // layout stays visible.
                    context.progressLayout.setVisibility(8);
                    context.webView.setVisibility(8);
                    context.noInternetLayout.setVisibility(0);
                    Toast.makeText(context, (CharSequence)"Still not connected to the internet!", (int)0).show();
                    return;
                }
                // When connected, the stored url is reloaded and only the progress layout is
                // shown; the WebView itself stays GONE here.
                context.webView.loadUrl(context.url);
                context.progressLayout.setVisibility(0);
                context.webView.setVisibility(8);
                context.noInternetLayout.setVisibility(8);
            }
        }
    }
}
