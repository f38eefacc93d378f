/*
 * Wires the five views of a video list card, including the view-count label, to the fields of
 * YVideoPlayerAdapter.ArticleViewHolder. Each view is found by its id in the inflated card and
 * cast to its widget type.
 */
package com.norroro.social.network.allinone.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import butterknife.internal.Utils;

public class YVideoPlayerAdapter$ArticleViewHolder_ViewBinding implements Unbinder {

    public YVideoPlayerAdapter$ArticleViewHolder_ViewBinding(YVideoPlayerAdapter.ArticleViewHolder holder, View view) {

        // findRequiredView throws when the id is absent, and castView throws when the view has
        // another type, each naming the field in its message. yvideos_playerlist_card must
        // therefore keep all five ids.
        holder.mIVArticleImage = Utils.castView(Utils.findRequiredView(view, R.id.ivArticleImage, "field 'mIVArticleImage'"), R.id.ivArticleImage, "field 'mIVArticleImage'", ImageView.class);
        holder.mTVArticleName = Utils.castView(Utils.findRequiredView(view, R.id.tvArticleName, "field 'mTVArticleName'"), R.id.tvArticleName, "field 'mTVArticleName'", TextView.class);
        holder.mTVSourceName = Utils.castView(Utils.findRequiredView(view, R.id.tvSourceName, "field 'mTVSourceName'"), R.id.tvSourceName, "field 'mTVSourceName'", TextView.class);
        holder.mTVPublishDate = Utils.castView(Utils.findRequiredView(view, R.id.tvPublishDate, "field 'mTVPublishDate'"), R.id.tvPublishDate, "field 'mTVPublishDate'", TextView.class);
        holder.mTVViews = Utils.castView(Utils.findRequiredView(view, R.id.tvViews, "field 'mTVViews'"), R.id.tvViews, "field 'mTVViews'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
