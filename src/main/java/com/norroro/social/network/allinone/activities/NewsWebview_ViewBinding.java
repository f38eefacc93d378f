/*
 * Assigns NewsWebview's two bound fields from the inflated view: adView, cast to LinearLayout, and
 * header as a plain View. Both use findRequiredView, so a missing id fails at bind time; unbind
 * leaves both fields set.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

public class NewsWebview_ViewBinding implements Unbinder {
  public NewsWebview_ViewBinding(NewsWebview target, View source) {
    target.adView = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", LinearLayout.class);
    target.header = Utils.findRequiredView(source, R.id.rlHeader, "field 'header'");
  }

  @Override
  public void unbind() {
  }
}
