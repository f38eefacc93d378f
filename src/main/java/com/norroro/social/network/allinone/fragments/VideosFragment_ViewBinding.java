package com.norroro.social.network.allinone.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import v2.c_2;

public class VideosFragment_ViewBinding implements Unbinder {
  public VideosFragment_ViewBinding(VideosFragment fragment, View view) {
    // The quoted string names the field being bound.
    fragment.mRVVideos = (RecyclerView)c_2.a(c_2.b(view, R.id.rvVideos, "field \'mRVVideos\'"), R.id.rvVideos, "field \'mRVVideos\'", RecyclerView.class);
  }
}
