/*
 * Opens the url extra in a Chrome Custom Tab tinted with the backgroundColor extra, then finishes.
 * Any exception while building or launching the tab sends the same url and extras to
 * Lite.openWebview instead.
 */
package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

public class ChromeCustomTab extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("url");
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setInstantAppsEnabled(false);
            builder.setShowTitle(true);

            // parseColor throws on a null or malformed color, which takes the fallback; OR-ing
            // with 0xff000000 forces full opacity, so "#80112233" becomes #FF112233.
            int color =  Color.parseColor(bundle.getString("backgroundColor"));
            builder.setToolbarColor(color | 0xff000000);
            builder.setStartAnimations(ChromeCustomTab.this, R.anim.slide_in_bottom, R.anim.slide_out_top);
            builder.setExitAnimations(ChromeCustomTab.this, R.anim.slide_in_top, R.anim.slide_out_bottom);
            CustomTabsIntent customTabsIntent = builder.build();
            // Because the intent is pinned to the Chrome package, launchUrl throws when that app
            // is missing, which also ends in the fallback.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            customTabsIntent.launchUrl(ChromeCustomTab.this, Uri.parse(url));
        } catch (Exception e) {
            Lite.openWebview(ChromeCustomTab.this, url, bundle);
        }

        // Finishing on both paths keeps this activity off the back stack.
        finish();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
