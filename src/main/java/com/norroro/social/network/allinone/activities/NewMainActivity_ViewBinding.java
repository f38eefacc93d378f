/*
 * Connects NewMainActivity's tab bar, view pager, search view, ad container, banner AdView,
 * upgrade button and a notification layout to views in the inflated layout, casting each to its
 * field's type. The btnVC view is both the btnVc field and a click target: it is found once, cast
 * for the field, and given a ButtonActionTask that receives this binding, the activity and index
 * 3.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.views.CustomViewPager;

import butterknife.internal.Utils;
import app.handlers.ButtonActionTask;

public class NewMainActivity_ViewBinding implements Unbinder {
    public final View btnVcView;

    public NewMainActivity_ViewBinding(NewMainActivity activity, View view) {

        activity.tabs= Utils.castView(Utils.findRequiredView(view, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'", TabLayout.class);
        activity.viewPager= Utils.castView(Utils.findRequiredView(view, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        activity.searchView= Utils.findRequiredView(view, R.id.searchView, "field 'searchView'");
        activity.adView= Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", RelativeLayout.class);
        activity.main_banner= Utils.castView(Utils.findRequiredView(view, R.id.main_banner,"field 'main_banner'"), R.id.main_banner, "field 'main_banner'", AdView.class);
        // The description names both the field and the handler method, so an error for a missing
        // btnVC view reports both.
        btnVcView= Utils.findRequiredView(view, R.id.btnVC, "field 'btnVc' and method 'handleUpgrade'");
        activity.btnVc= Utils.castView(btnVcView, R.id.btnVC, "field 'btnVc'", ImageView.class);

        btnVcView.setOnClickListener(new ButtonActionTask(this, activity, 3));
        activity.stranger_call_layout_notification = Utils.findRequiredView(view, R.id.stranger_call_layout_notification, "field 'stranger_call_layout_notification'");

    }

    @Override
    public void unbind() {
    }
}
