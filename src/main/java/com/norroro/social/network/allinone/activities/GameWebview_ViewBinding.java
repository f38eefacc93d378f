/*
 * ButterKnife binding for GameWebview: the constructor finds the required adView in the given root
 * view, casts it to LinearLayout and assigns it, and a missing view throws. unbind clears nothing.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroro.social.network.allinone.R;

public class GameWebview_ViewBinding implements Unbinder {
    public GameWebview_ViewBinding(GameWebview gameWebview, View view) {
        gameWebview.adView = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
