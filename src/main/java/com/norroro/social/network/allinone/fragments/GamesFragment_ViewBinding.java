package com.norroro.social.network.allinone.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import v2.c_2;

public class GamesFragment_ViewBinding implements Unbinder {
  public GamesFragment_ViewBinding(GamesFragment fragment, View view) {
    // Same view id as the findViewById lookup in onViewCreated. The quoted string names the field
    // being bound.
    fragment.mRvGames = (RecyclerView)c_2.a(c_2.b(view, R.id.rvGames, "field \'mRvGames\'"), R.id.rvGames, "field \'mRvGames\'", RecyclerView.class);
    fragment.gamesView = c_2.b(view, R.id.llGames, "field \'gamesView\'");
  }
}
