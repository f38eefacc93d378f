package com.norroro.social.network.allinone.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.norroro.social.network.allinone.R;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

import app.home.listeners.HomeSectionAction;

/**
 * Wires HomeFragment's views. Each id is looked up as required, cast where the field type needs
 * it, and assigned. Then seven action views get a HomeSectionAction listener each, with codes 0 to
 * 6 in lookup order. Those action views are also kept in this binder's final fields. A layout
 * missing any id throws in the constructor, and fields after that point stay unassigned. unbind
 * leaves everything in place.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * References to the seven clickable views, each set once in the constructor and never cleared.
   */
  public final View viewAllGamesView;
  public final View viewAllLauncherView;
  public final View viewAllSocialAppsView;
  public final View viewAllNewsView;
  public final View viewAllNewsBottomView;
  public final View findFriendButton;
  public final View findFriendChatButton;

  public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
    // castView checks the found view's class and throws with the field description if it differs.
    fragment.mRvFrequentlyUsedApps = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.rvFrequentlyUsedApps, "field \'mRvFrequentlyUsedApps\'"), R.id.rvFrequentlyUsedApps, "field \'mRvFrequentlyUsedApps\'", RecyclerView.class);
    fragment.mRvGames = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.rvGames, "field \'mRvGames\'"), R.id.rvGames, "field \'mRvGames\'", RecyclerView.class);
    fragment.mRvNewsHeadLines = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.rvNewsHeadlines, "field \'mRvNewsHeadLines\'"), R.id.rvNewsHeadlines, "field \'mRvNewsHeadLines\'", RecyclerView.class);
    fragment.mRvLauncher = (RecyclerView)Utils.castView(Utils.findRequiredView(view, R.id.rvLauncher, "field \'mRvLauncher\'"), R.id.rvLauncher, "field \'mRvLauncher\'", RecyclerView.class);
    fragment.mTvTitleFUAs = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tvTitleFUAs, "field \'mTvTitleFUAs\'"), R.id.tvTitleFUAs, "field \'mTvTitleFUAs\'", TextView.class);
    fragment.mTVTitleGames = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tvTitleGames, "field \'mTVTitleGames\'"), R.id.tvTitleGames, "field \'mTVTitleGames\'", TextView.class);
    fragment.mTvTitleLauncherApps = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tvTitleLauncherApps, "field \'mTvTitleLauncherApps\'"), R.id.tvTitleLauncherApps, "field \'mTvTitleLauncherApps\'", TextView.class);
    fragment.mTvTitleSocialApps = (TextView)Utils.castView(Utils.findRequiredView(view, R.id.tvTitleSocialApps, "field \'mTvTitleSocialApps\'"), R.id.tvTitleSocialApps, "field \'mTvTitleSocialApps\'", TextView.class);
    // Container views are assigned without a cast, so any View type is accepted.
    fragment.gamesView = Utils.findRequiredView(view, R.id.llGames, "field \'gamesView\'");
    fragment.main_banner = (AdView)Utils.castView(Utils.findRequiredView(view, R.id.main_banner, "field \'main_banner\'"), R.id.main_banner, "field \'main_banner\'", AdView.class);
    fragment.launcherView = Utils.findRequiredView(view, R.id.llLauncherApps, "field \'launcherView\'");
    fragment.llSocialApps = Utils.findRequiredView(view, R.id.llSocialApps, "field \'llSocialApps\'");
    fragment.llFUAsBannerAd = (RelativeLayout)Utils.castView(Utils.findRequiredView(view, R.id.llFUAsBannerAd, "field \'llFUAsBannerAd\'"), R.id.llFUAsBannerAd, "field \'llFUAsBannerAd\'", RelativeLayout.class);
    fragment.carouselView = (CarouselView)Utils.castView(Utils.findRequiredView(view, R.id.carouselView, "field \'carouselView\'"), R.id.carouselView, "field \'carouselView\'", CarouselView.class);
    fragment.llNewsHeadlines = Utils.findRequiredView(view, R.id.llNewsHeadlines, "field \'llNewsHeadlines\'");
    fragment.first_user = (CircleImageView)Utils.castView(Utils.findRequiredView(view, R.id.first_user, "field \'first_user\'"), R.id.first_user, "field \'first_user\'", CircleImageView.class);
    fragment.second_user = (CircleImageView)Utils.castView(Utils.findRequiredView(view, R.id.second_user, "field \'second_user\'"), R.id.second_user, "field \'second_user\'", CircleImageView.class);
    fragment.third_user = (CircleImageView)Utils.castView(Utils.findRequiredView(view, R.id.third_user, "field \'third_user\'"), R.id.third_user, "field \'third_user\'", CircleImageView.class);
    // The description string names the handler method and only appears in the error if the view is
    // missing.
    View actionView = Utils.findRequiredView(view, R.id.tvViewAllGames, "method \'handleViewAllGames\'");
    this.viewAllGamesView = actionView;
    // Code 0 belongs to the view-all-games link. The codes that follow go to the launcher, social
    // apps, news, bottom news, find-friend and chat find-friend views, from 1 to 6.
    actionView.setOnClickListener(new HomeSectionAction(fragment, 0));
    actionView = Utils.findRequiredView(view, R.id.tvViewAllLauncherApps, "method \'handleViewAllLauncher\'");
    this.viewAllLauncherView = actionView;
    actionView.setOnClickListener(new HomeSectionAction(fragment, 1));
    actionView = Utils.findRequiredView(view, R.id.tvViewAllSocialApps, "method \'handleViewAllSocialApps\'");
    this.viewAllSocialAppsView = actionView;
    actionView.setOnClickListener(new HomeSectionAction(fragment, 2));
    actionView = Utils.findRequiredView(view, R.id.tvViewAllNewsHeadlines, "method \'handleViewAllNews\'");
    this.viewAllNewsView = actionView;
    actionView.setOnClickListener(new HomeSectionAction(fragment, 3));
    actionView = Utils.findRequiredView(view, R.id.tvViewAllNewsHeadlinesBottom, "method \'handleViewAllNewsBottom\'");
    this.viewAllNewsBottomView = actionView;
    actionView.setOnClickListener(new HomeSectionAction(fragment, 4));
    // The two find-friend buttons get codes 5 and 6, so they are handled apart from the view-all
    // links.
    actionView = Utils.findRequiredView(view, R.id.find_friend_btn, "method \'findFriend\'");
    this.findFriendButton = actionView;
    actionView.setOnClickListener(new HomeSectionAction(fragment, 5));
    actionView = Utils.findRequiredView(view, R.id.find_friend_btn_chat, "method \'findFriendchat\'");
    this.findFriendChatButton = actionView;
    actionView.setOnClickListener(new HomeSectionAction(fragment, 6));
  }

  /**
   * Nothing is detached here, so listeners and fragment fields remain after unbinding.
   */
  @Override
  public void unbind() {
  }
}
