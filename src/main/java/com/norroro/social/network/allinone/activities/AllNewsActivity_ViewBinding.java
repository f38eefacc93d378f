/*
 * Finds the rvNews RecyclerView in the given root view and assigns it to mRVNewsHeadlines when
 * ButterKnife.bind runs. A missing or wrongly typed view makes the binding fail, and unbind clears
 * nothing.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroro.social.network.allinone.R;

public class AllNewsActivity_ViewBinding implements Unbinder {
    public AllNewsActivity_ViewBinding(AllNewsActivity target, View view) {
        target.mRVNewsHeadlines = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rvNews, "field 'mRVNewsHeadlines'"), R.id.rvNews, "field 'mRVNewsHeadlines'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
