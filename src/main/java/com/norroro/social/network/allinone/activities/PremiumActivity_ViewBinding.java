/*
 * Binds views from the premium screen's layout into fields of a PremiumActivity and attaches click
 * listeners to three of them: the upgrade button, the already-purchased text and the watch-ad
 * view. All lookups happen once, in the constructor, against the given root view. The three
 * clickable views are also kept in final fields of the binding. The layout must already be
 * inflated under source before the binding is created.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import butterknife.internal.Utils;
import app.handlers.ButtonActionTask;

public class PremiumActivity_ViewBinding implements Unbinder {
  /**
   * Each findRequiredView call throws if the id is absent from source, and castView throws if the
   * view is not of the stated class, so a layout change fails here rather than later. The
   * description string is used only in those error messages.
   */
  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    target.pb = Utils.castView(Utils.findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'", ProgressBar.class);
    target.mRvPacks = Utils.castView(Utils.findRequiredView(source, R.id.rvPacks, "field 'mRvPacks'"), R.id.rvPacks, "field 'mRvPacks'", RecyclerView.class);
    target.mRlUpgrade = Utils.findRequiredView(source, R.id.upGradeLayout, "field 'mRlUpgrade'");
    target.mRlPremium = Utils.findRequiredView(source, R.id.premiumLayout, "field 'mRlPremium'");
    target.mTVPurchasedPackName = Utils.castView(Utils.findRequiredView(source, R.id.tvPurchasedPackName, "field 'mTVPurchasedPackName'"), R.id.tvPurchasedPackName, "field 'mTVPurchasedPackName'", TextView.class);
    target.mTVPaidActualPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPaidActualPrice, "field 'mTVPaidActualPrice'"), R.id.tvPaidActualPrice, "field 'mTVPaidActualPrice'", TextView.class);
    target.mTVDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvDescription, "field 'mTVDescription'"), R.id.tvDescription, "field 'mTVDescription'", TextView.class);
    View temp;
    // The three clickable views each get a ButtonActionTask built from this binding, the target
    // and a distinct index: 0 here, 1 for the already-purchased text and 2 for the watch-ad view.
    // The lookup message names the target method paired with each view.
    temp = Utils.findRequiredView(source, R.id.btnPremiumUpgrade, "field 'btnPremiumUpgrade' and method 'handleButtonClick'");
    target.btnPremiumUpgrade = Utils.castView(temp, R.id.btnPremiumUpgrade, "field 'btnPremiumUpgrade'", Button.class);
    premiumUpgradeView = temp;
    temp.setOnClickListener(new ButtonActionTask(this, target, 0));
    temp = Utils.findRequiredView(source, R.id.tvAlreadyPurchased, "field 'mTVAlreadyPurchased' and method 'handleAlreadyPurchased'");
    target.mTVAlreadyPurchased = Utils.castView(temp, R.id.tvAlreadyPurchased, "field 'mTVAlreadyPurchased'", TextView.class);
    alreadyPurchasedView = temp;
    temp.setOnClickListener(new ButtonActionTask(this, target, 1));
    // watch_btn is stored as a plain View without a cast, so any view type in the layout is
    // accepted for this id.
    target.watch_btn = temp = Utils.findRequiredView(source, R.id.watch_Ad_btn, "field 'watch_btn' and method 'showRewardedAd'");
    watchAdView = temp;
    temp.setOnClickListener(new ButtonActionTask(this, target, 2));
    target.trial_title = Utils.castView(Utils.findRequiredView(source, R.id.trial_title, "field 'trial_title'"), R.id.trial_title, "field 'trial_title'", TextView.class);
    target.trail_des = Utils.castView(Utils.findRequiredView(source, R.id.trail_des, "field 'trail_des'"), R.id.trail_des, "field 'trail_des'", TextView.class);
    target.pre_title = Utils.castView(Utils.findRequiredView(source, R.id.pre_title, "field 'pre_title'"), R.id.pre_title, "field 'pre_title'", TextView.class);
    target.rewarded_layout = Utils.findRequiredView(source, R.id.rewarded_layout, "field 'rewarded_layout'");
    target.trail_layout_detail = Utils.findRequiredView(source, R.id.trail_layout_detail, "field 'trail_layout_detail'");
  }

  public void unbind() {
  }

  public final View premiumUpgradeView;
  public final View alreadyPurchasedView;
  public final View watchAdView;
}
