/*
 * WebViewClient for WebViewActivity in which the index selects the behaviour. Index 1 tracks the
 * current site and scrapes media from pages. Other indexes use the default WebViewClient handling,
 * except that index 0 loads every clicked link in the same WebView. For index 1, onPageStarted
 * stores the shortened host in activity.link, doUpdateVisitedHistory looks for a Facebook og:video
 * and fetches the og:image thumbnail, and onLoadResource requests Instagram resources with ?__a=1
 * through Volley. These results land in activity fields that PinToggleListener later reads.
 */
package app.pinned.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.taltatia.pintolisttwainlabs.WebViewActivity;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;

import app.error.ErrorCallback;
import app.response.ResponseCallback;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class PinnedWebViewClient extends WebViewClient {
    public final int index;
    public final WebViewActivity activity;

    public PinnedWebViewClient(WebViewActivity webViewActivity, int i) {
        this.index = i;
        this.activity = webViewActivity;
    }

    @Override 
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        switch (this.index) {
            case 1:
                // Only Facebook URLs are scanned for a video. The page is fetched with Jsoup, and
                // the content of its og:video meta tag goes to parseMetaAndShow.
                if (str.contains("facebook.com")) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                    Document doc = null;
                    try {
                        doc = Jsoup.connect(str).get();
                    } catch (Exception e) {
                        doc = null;
                    }
                    String str4 = "";
                    // If the fetch failed or the page has no og:video tag, the
                    // NullPointerException is caught and str4 stays empty, so nothing is shown.
                    try {
                        str4 = doc.select("meta[property=\"og:video\"]").first().attr("content");
                        Log.e("onPostExecute: ", str4);
                        str4.equals("");
                    } catch (NullPointerException e2) {
                        e2.printStackTrace();
                    }
                    if (!(str4.equals(""))) {
                        this.activity.parseMetaAndShow(str4);
                    }
                }
                // The thumbnail is looked up for every URL, not only Facebook ones, and uses the
                // WebView's current URL rather than str.
                WebViewActivity webViewActivity = this.activity;
                String currentUrl = webViewActivity.webView.getUrl();
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                // The page and its image are fetched off the main thread; thumbnail is set when
                // they arrive.
                new Thread(() -> {
                    try {
                        // Each og:image tag is downloaded in turn, so the last one processed sets
                        // thumbnail; decodeStream gives null for data it cannot decode. A
                        // malformed URL or a network error, both IOExceptions, ends the scan and
                        // keeps what was set so far.
                        Iterator iterator = Jsoup.connect(currentUrl).get().select("meta").iterator();
                        while (iterator.hasNext()) {
                            Element next = (Element) iterator.next();
                            if (next.attr("property").equals("og:image")) {
                                String attr = next.attr("content");
                                URL imageUrl = new URL(attr);
                                Log.d("myurl", "" + imageUrl);
                                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
                                webViewActivity.thumbnail = BitmapFactory.decodeStream(connection.getInputStream());
                            }
                        }
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }).start();
                new Handler().postDelayed(new com.facebook.ads.c_2(this, 27), 1000L);
                return;
            default:
                super.doUpdateVisitedHistory(webView, str, z);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView webView, String str) {
        switch (this.index) {
            case 1:
                // For Instagram resources, the URL up to the first '?' is copied into pendingText,
                // so 'a/b?c' gives 'a/b'. A request for that plus '?__a=1' is then queued on a new
                // Volley queue.
                if (str.contains("instagram.com")) {
                    this.activity.pendingText = "";
                    for (int i4 = 0; i4 < str.length(); i4++) {
                        if (str.charAt(i4) == '?') {
                            break;
                        }
                        this.activity.pendingText += str.charAt(i4);
                    }
                    Volley.newRequestQueue(this.activity).add(new JsonObjectRequest(0, this.activity.pendingText + "?__a=1", null, new ResponseCallback(this.activity, 6), new ErrorCallback(this.activity, 7)));
                    return;
                }
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.index) {
            case 1:
                // Index 1 only adds a log line; both paths end in the default handling.
                Log.d("WebView", "your current url when webpage loading.. finish" + str);
                super.onPageFinished(webView, str);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override 
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.index) {
            case 1:
                super.onPageStarted(webView, str, bitmap);
                // URLs without a host, such as about:blank, leave link unchanged.
                if (Uri.parse(str).getHost() == null) {
                    return;
                }
                String trim = Uri.parse(str).getHost().trim();
                this.activity.link = trim;
                if (trim.startsWith("www.")) {
                    this.activity.link = Uri.parse(str).getHost().trim().substring(4);
                } else if (this.activity.link.startsWith("m.")) {
                    this.activity.link = Uri.parse(str).getHost().trim().substring(2);
                } else if (this.activity.link.startsWith("en.m.")) {
                    this.activity.link = Uri.parse(str).getHost().trim().substring(5);
                } else {
                    this.activity.link = Uri.parse(str).getHost().trim();
                }
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override 
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Index 0 keeps every link inside this WebView and reports it handled. Other indexes print
        // the URL and let the default decide.
        switch (this.index) {
            case 0:
                webView.loadUrl(str);
                return true;
            default:
                System.out.println("when you click on any interlink on webview that time you got url :-" + str);
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
