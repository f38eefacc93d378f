/*
 * Fills the five view fields of a video card holder by looking up each view by resource ID in the
 * card's view tree and casting it to the field's type. ButterKnife.bind in the holder finds this
 * class by name and runs the constructor.
 */
package com.norroro.social.network.allinone.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import butterknife.internal.Utils;

public class YVideosAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  public YVideosAdapter$ArticleViewHolder_ViewBinding(YVideosAdapter.ArticleViewHolder target,
      View source) {
    // findRequiredView throws if the ID is missing from source, and castView throws if the view
    // has a different class; both messages name the field.
    target.mIVArticleImage = Utils.castView(Utils.findRequiredView(source, R.id.ivArticleImage, "field 'mIVArticleImage'"), R.id.ivArticleImage, "field 'mIVArticleImage'", ImageView.class);
    target.mTVArticleName = Utils.castView(Utils.findRequiredView(source, R.id.tvArticleName, "field 'mTVArticleName'"), R.id.tvArticleName, "field 'mTVArticleName'", TextView.class);
    target.mTVSourceName = Utils.castView(Utils.findRequiredView(source, R.id.tvSourceName, "field 'mTVSourceName'"), R.id.tvSourceName, "field 'mTVSourceName'", TextView.class);
    target.mTVPublishDate = Utils.castView(Utils.findRequiredView(source, R.id.tvPublishDate, "field 'mTVPublishDate'"), R.id.tvPublishDate, "field 'mTVPublishDate'", TextView.class);
    target.mTVViews = Utils.castView(Utils.findRequiredView(source, R.id.tvViews, "field 'mTVViews'"), R.id.tvViews, "field 'mTVViews'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
