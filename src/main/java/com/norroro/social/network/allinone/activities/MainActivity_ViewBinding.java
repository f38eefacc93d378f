/*
 * Connects MainActivity's bound fields and its five "view all" links to views in the inflated
 * layout, and is what ButterKnife.bind(this) in MainActivity.onCreate runs. Each field is looked
 * up by id in source and cast to its declared type, and the description string names the field or
 * method in the error raised when a view is missing or of the wrong type. Each link view is kept
 * in a final field and gets a ViewAllAction whose index, 0 to 4, follows the order games,
 * launcher, social, news and news bottom.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroro.social.network.allinone.R;

import app.handlers.ViewAllAction;

public class MainActivity_ViewBinding implements Unbinder {
	public final View viewAllGamesView;
	public final View viewAllLauncherView;
	public final View viewAllSocialView;
	public final View viewAllNewsView;
	public final View viewAllNewsBottomView;

	public MainActivity_ViewBinding(MainActivity activity, View source) {
		activity.mRvFrequentlyUsedApps = Utils.castView(Utils.findRequiredView(source, R.id.rvFrequentlyUsedApps, "field 'mRvFrequentlyUsedApps'"), R.id.rvFrequentlyUsedApps, "field 'mRvFrequentlyUsedApps'", RecyclerView.class);
		activity.mRvGames = Utils.castView(Utils.findRequiredView(source, R.id.rvGames, "field 'mRvGames'"), R.id.rvGames, "field 'mRvGames'", RecyclerView.class);
		activity.mRvNewsHeadLines = Utils.castView(Utils.findRequiredView(source, R.id.rvNewsHeadlines, "field 'mRvNewsHeadLines'"), R.id.rvNewsHeadlines, "field 'mRvNewsHeadLines'", RecyclerView.class);
		activity.mRvLauncher = Utils.castView(Utils.findRequiredView(source, R.id.rvLauncher, "field 'mRvLauncher'"), R.id.rvLauncher, "field 'mRvLauncher'", RecyclerView.class);
		activity.mRvYVideos = Utils.castView(Utils.findRequiredView(source, R.id.rvYVideos, "field 'mRvYVideos'"), R.id.rvYVideos, "field 'mRvYVideos'", RecyclerView.class);
		activity.mTvTitleFUAs = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleFUAs, "field 'mTvTitleFUAs'"), R.id.tvTitleFUAs, "field 'mTvTitleFUAs'", TextView.class);
		activity.mTVTitleGames = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleGames, "field 'mTVTitleGames'"), R.id.tvTitleGames, "field 'mTVTitleGames'", TextView.class);
		activity.mTvTitleLauncherApps = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleLauncherApps, "field 'mTvTitleLauncherApps'"), R.id.tvTitleLauncherApps, "field 'mTvTitleLauncherApps'", TextView.class);
		activity.mTvTitleSocialApps = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleSocialApps, "field 'mTvTitleSocialApps'"), R.id.tvTitleSocialApps, "field 'mTvTitleSocialApps'", TextView.class);
		activity.gamesView = Utils.findRequiredView(source, R.id.llGames, "field 'gamesView'");
		activity.launcherView = Utils.findRequiredView(source, R.id.llLauncherApps, "field 'launcherView'");
		activity.llSocialApps = Utils.findRequiredView(source, R.id.llSocialApps, "field 'llSocialApps'");
		activity.llFUAsBannerAd = Utils.castView(Utils.findRequiredView(source, R.id.llFUAsBannerAd, "field 'llFUAsBannerAd'"), R.id.llFUAsBannerAd, "field 'llFUAsBannerAd'", LinearLayout.class);
		// One local is reused for each link, while the final fields keep each view.
		View view = null;
		view = Utils.findRequiredView(source, R.id.tvViewAllGames, "method 'handleViewAllGames'");
		viewAllGamesView = view;
		view.setOnClickListener(new ViewAllAction(activity, 0));
		view = Utils.findRequiredView(source, R.id.tvViewAllLauncherApps, "method 'handleViewAllLauncher'");
		viewAllLauncherView = view;
		view.setOnClickListener(new ViewAllAction(activity, 1));
		view = Utils.findRequiredView(source, R.id.tvViewAllSocialApps, "method 'handleViewAllSocialApps'");
		viewAllSocialView = view;
		view.setOnClickListener(new ViewAllAction(activity, 2));
		view = Utils.findRequiredView(source, R.id.tvViewAllNewsHeadlines, "method 'handleViewAllNews'");
		viewAllNewsView = view;
		view.setOnClickListener(new ViewAllAction(activity, 3));
		view = Utils.findRequiredView(source, R.id.tvViewAllNewsHeadlinesBottom, "method 'handleViewAllNewsBottom'");
		viewAllNewsBottomView = view;
		view.setOnClickListener(new ViewAllAction(activity, 4));
	}

	@Override
	public void unbind() {
	}
}
