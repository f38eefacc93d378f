/*
 * Finds rvApps and adView in the given root view and assigns them to the activity's fields when
 * ButterKnife.bind runs. findRequiredView fails if either id is missing from the layout, and
 * castView fails if a view has the wrong type. unbind leaves both fields set.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroro.social.network.allinone.R;

public class AllAppsActivity_ViewBinding implements Unbinder {
    public AllAppsActivity_ViewBinding(AllAppsActivity target, View view) {
        target.mRVApps = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rvApps, "field 'mRVApps'"), R.id.rvApps, "field 'mRVApps'", RecyclerView.class);
        target.adView = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
