/*
 * Fills AppWebview's three @BindView fields from the given source view; ButterKnife.bind(this) in
 * onCreate finds and builds this class by its name.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.norroro.social.network.allinone.R;

public class AppWebview_ViewBinding implements Unbinder {
    public AppWebview_ViewBinding(AppWebview target, View source) {
        // findRequiredView throws when the layout lacks the id, naming the field, and castView
        // then checks that the view is a LinearLayout.
        target.adView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", LinearLayout.class);
        target.header = Utils.findRequiredView(source, R.id.rlHeader, "field 'header'");
        target.stranger_call_layout_notification = Utils.findRequiredView(source, R.id.stranger_call_layout_notification, "field 'stranger_call_layout_notification'");
    }

    @Override
    public void unbind() {

    }
}
