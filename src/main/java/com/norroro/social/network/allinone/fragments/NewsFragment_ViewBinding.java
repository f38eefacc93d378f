package com.norroro.social.network.allinone.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import v2.c_2;

public class NewsFragment_ViewBinding implements Unbinder {
  public NewsFragment_ViewBinding(NewsFragment fragment, View view) {
    fragment.mRVNewsHeadlines = (RecyclerView)c_2.a(c_2.b(view, R.id.rvNews, "field \'mRVNewsHeadlines\'"), R.id.rvNews, "field \'mRVNewsHeadlines\'", RecyclerView.class);
  }
}
