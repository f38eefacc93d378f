package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

import customtabs.TabIntentBuilder;
import transition.AnimationOptions;

public class ChromeCustomTab extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("url");
        try {
            TabIntentBuilder builder = new TabIntentBuilder();
            Intent customTabIntent = builder.intent;
            builder.enabled = false;
            builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

            int color =  Color.parseColor(bundle.getString("backgroundColor"));
            builder.colorParams.toolbarColor = color | 0xff000000;
            android.support.v4.media.j_2 customTabsIntent = builder.build();
            ((Intent) customTabsIntent.e).setPackage("com.android.chrome");
            Bundle enterAnimBundle = AnimationOptions.makeCustomAnimation(ChromeCustomTab.this, R.anim.slide_in_bottom, R.anim.slide_out_top).toBundle();
            builder.startAnimationBundle = enterAnimBundle;
            Bundle exitAnimBundle = AnimationOptions.makeCustomAnimation(ChromeCustomTab.this, R.anim.slide_in_top, R.anim.slide_out_bottom).toBundle();
            customTabIntent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimBundle);
            ((Intent) customTabsIntent.e).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            customTabsIntent.s(ChromeCustomTab.this, Uri.parse(url));
        } catch (Exception e) {
            Lite.openWebview(ChromeCustomTab.this, url, bundle);
        }

        finish();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
