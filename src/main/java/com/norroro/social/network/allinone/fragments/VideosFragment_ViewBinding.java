/*
 * Finds the required rvVideos view and assigns it to VideosFragment.mRVVideos, throwing if it is
 * missing or not a RecyclerView. unbind does nothing.
 */
package com.norroro.social.network.allinone.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import butterknife.internal.Utils;

public class VideosFragment_ViewBinding implements Unbinder {
  public VideosFragment_ViewBinding(VideosFragment fragment, View view) {
    fragment.mRVVideos = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.rvVideos, "field \'mRVVideos\'"), R.id.rvVideos, "field \'mRVVideos\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
