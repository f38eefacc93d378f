/*
 * Finds rvGames and llGames in the given view and assigns them to the fragment's fields.
 * Utils.findRequiredView throws if either id is missing. unbind does nothing, so the fields keep
 * their references.
 */
package com.norroro.social.network.allinone.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import butterknife.internal.Utils;

public class GamesFragment_ViewBinding implements Unbinder {
  public GamesFragment_ViewBinding(GamesFragment fragment, View view) {
    // castView also fails, naming the field, if rvGames is not a RecyclerView.
    fragment.mRvGames = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.rvGames, "field \'mRvGames\'"), R.id.rvGames, "field \'mRvGames\'", RecyclerView.class);
    fragment.gamesView = Utils.findRequiredView(view, R.id.llGames, "field \'gamesView\'");
  }

  @Override
  public void unbind() {
  }
}
