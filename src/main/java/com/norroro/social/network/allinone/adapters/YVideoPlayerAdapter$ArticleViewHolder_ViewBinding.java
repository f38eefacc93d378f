package com.norroro.social.network.allinone.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import k2.c_2;

/**
 * Binds the five video card views by id. yvideos_playerlist_card must contain each one, including
 * tvViews, and each class argument matches the field's declared type.
 */
public class YVideoPlayerAdapter$ArticleViewHolder_ViewBinding implements Unbinder {

    public YVideoPlayerAdapter$ArticleViewHolder_ViewBinding(YVideoPlayerAdapter.ArticleViewHolder holder, View view) {

        holder.mIVArticleImage = c_2.a(c_2.b(view, R.id.ivArticleImage, "field 'mIVArticleImage'"), R.id.ivArticleImage, "field 'mIVArticleImage'", ImageView.class);
        holder.mTVArticleName = c_2.a(c_2.b(view, R.id.tvArticleName, "field 'mTVArticleName'"), R.id.tvArticleName, "field 'mTVArticleName'", TextView.class);
        holder.mTVSourceName = c_2.a(c_2.b(view, R.id.tvSourceName, "field 'mTVSourceName'"), R.id.tvSourceName, "field 'mTVSourceName'", TextView.class);
        holder.mTVPublishDate = c_2.a(c_2.b(view, R.id.tvPublishDate, "field 'mTVPublishDate'"), R.id.tvPublishDate, "field 'mTVPublishDate'", TextView.class);
        holder.mTVViews = c_2.a(c_2.b(view, R.id.tvViews, "field 'mTVViews'"), R.id.tvViews, "field 'mTVViews'", TextView.class);
    }
}
