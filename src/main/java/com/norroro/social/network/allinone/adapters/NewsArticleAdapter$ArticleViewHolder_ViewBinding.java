/*
 * Wires the four views of a news article card to the fields of
 * NewsArticleAdapter.ArticleViewHolder, once that holder's constructor calls ButterKnife.bind.
 * Each field is found by its id in the inflated card and cast to its widget type.
 */
package com.norroro.social.network.allinone.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import butterknife.internal.Utils;

public class NewsArticleAdapter$ArticleViewHolder_ViewBinding implements Unbinder {

    public NewsArticleAdapter$ArticleViewHolder_ViewBinding(NewsArticleAdapter.ArticleViewHolder holder, View view) {

        // findRequiredView throws when the id is absent from the card, and castView throws when
        // the view found is of another type. Each puts the quoted field name in its message, so
        // news_article_card must keep all four ids.
        holder.mIVArticleImage = Utils.castView(Utils.findRequiredView(view, R.id.ivArticleImage, "field 'mIVArticleImage'"), R.id.ivArticleImage, "field 'mIVArticleImage'", ImageView.class);
        holder.mTVArticleName = Utils.castView(Utils.findRequiredView(view, R.id.tvArticleName, "field 'mTVArticleName'"), R.id.tvArticleName, "field 'mTVArticleName'", TextView.class);
        holder.mTVSourceName = Utils.castView(Utils.findRequiredView(view, R.id.tvSourceName, "field 'mTVSourceName'"), R.id.tvSourceName, "field 'mTVSourceName'", TextView.class);
        holder.mTVPublishDate = Utils.castView(Utils.findRequiredView(view, R.id.tvPublishDate, "field 'mTVPublishDate'"), R.id.tvPublishDate, "field 'mTVPublishDate'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
