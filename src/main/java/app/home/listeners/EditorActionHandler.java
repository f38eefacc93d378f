/*
 * Handles the keyboard action on a search field for one of two screens, chosen by the action code.
 * Code 0 treats the target as a HomeFragment and starts a download from its search text. Any other
 * code treats the target as a PrivateActivity and drives its in-app browser. In the browser case,
 * text that matches a web URL is loaded directly after a scheme is added, and any other text is
 * URL-encoded and sent to the search engine named in the "engine" preference. Returning true
 * consumes the action; returning false leaves it to default handling.
 */
package app.home.listeners;

import android.net.Uri;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.dornerel.mapobed.PrivateActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int action;
    /**
     * Must be a HomeFragment when action is 0 and a PrivateActivity otherwise; a mismatch throws
     * ClassCastException on the first editor action.
     */
    public final Object target;

    public EditorActionHandler(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
        switch (this.action) {
            case 0:
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; every other keyboard action is left
                // unhandled.
                if (actionId != 3) return false;
                HomeFragment homeFragment = (HomeFragment) this.target;
                HomeFragment.downloadFromSearch(homeFragment, homeFragment.searchEditText.getText().toString().trim());
                return true;
            default:
                PrivateActivity privateActivity = (PrivateActivity) this.target;
                // The two log calls and the close icon run on every editor action, before the
                // search-action check, so they take effect even when false is returned.
                privateActivity.logEvent("search_started", "opened");
                privateActivity.logEvent("engine", privateActivity.enginePreferences.getString("engine", "Google"));
                privateActivity.searchBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_close_24, 0);
                if (actionId != 3) return false;
                // Hides the soft keyboard through the focused view's window token; this step is
                // skipped when nothing has focus.
                View currentFocus = privateActivity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) privateActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                String trim = privateActivity.searchBox.getText().toString().trim();
                if (Patterns.WEB_URL.matcher(trim).matches()) {
                    if (trim.startsWith("www")) {
                        trim = "http://" + trim;
                    } else if (!trim.startsWith("https://") && !trim.startsWith("http://")) {
                        trim = "http://" + trim;
                    }
                    privateActivity.webView.loadUrl(trim);
                    privateActivity.webView.setVisibility(View.VISIBLE);
                    privateActivity.refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    String string = privateActivity.enginePreferences.getString("engine", "Google");
                    // Encoding keeps spaces and symbols from breaking the query string; for
                    // example, "a b" becomes "a%20b".
                    trim = Uri.encode(trim);

                    // The preference defaults to "Google". Any name other than the three checked
                    // here falls through to the DuckDuckGo query.
                    if (string.equals("Google")) {
                        trim = "https://www.google.com/search?q=".concat(trim);
                    } else if (string.equals("Yahoo")) {
                        trim = "https://in.search.yahoo.com/search?p=".concat(trim);
                    } else if (string.equals("Bing")) {
                        trim = "https://www.bing.com/search?q=".concat(trim);
                    } else {
                        trim = "https://duckduckgo.com/?q=".concat(trim);
                    }
                    privateActivity.webView.loadUrl(trim);
                }
                // On both paths the landing logo and titles are hidden and the cookie-delete
                // button is shown.
                privateActivity.webView.setVisibility(View.VISIBLE);
                privateActivity.logoImage.setVisibility(View.GONE);
                privateActivity.titleText.setVisibility(View.GONE);
                privateActivity.subtitleText.setVisibility(View.GONE);
                privateActivity.deleteCookieButton.setVisibility(View.VISIBLE);
                privateActivity.logEvent("browser_search_completed ", "complete");
                return true;
        }
    }
}
