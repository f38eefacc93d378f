/*
 * Sets PinnedRecordListActivity's adView from the inflated view, failing at bind time if
 * R.id.adView is missing or is not a LinearLayout; unbind does nothing, so the field keeps its
 * view.
 */
package com.norroro.social.network.allinone.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroro.social.network.allinone.R;

public class PinnedRecordListActivity_ViewBinding implements Unbinder {
  public PinnedRecordListActivity_ViewBinding(PinnedRecordListActivity target, View source) {
    target.adView = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
