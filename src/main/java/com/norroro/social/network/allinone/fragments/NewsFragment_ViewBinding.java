/*
 * Finds the required rvNews view and assigns it to NewsFragment.mRVNewsHeadlines, throwing if it
 * is missing or not a RecyclerView. unbind does nothing.
 */
package com.norroro.social.network.allinone.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import butterknife.internal.Utils;

public class NewsFragment_ViewBinding implements Unbinder {
  public NewsFragment_ViewBinding(NewsFragment fragment, View view) {
    fragment.mRVNewsHeadlines = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.rvNews, "field \'mRVNewsHeadlines\'"), R.id.rvNews, "field \'mRVNewsHeadlines\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
