package com.norroro.social.network.allinone.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import k2.c_2;

/**
 * Binds each holder field by id from the article card layout. That layout must hold all four ids,
 * and the class given for each field matches the field's declared type.
 */
public class NewsArticleAdapter$ArticleViewHolder_ViewBinding implements Unbinder {

    public NewsArticleAdapter$ArticleViewHolder_ViewBinding(NewsArticleAdapter.ArticleViewHolder holder, View view) {

        holder.mIVArticleImage = k2.c_2.a(k2.c_2.b(view, R.id.ivArticleImage, "field 'mIVArticleImage'"), R.id.ivArticleImage, "field 'mIVArticleImage'", ImageView.class);
        holder.mTVArticleName = k2.c_2.a(k2.c_2.b(view, R.id.tvArticleName, "field 'mTVArticleName'"), R.id.tvArticleName, "field 'mTVArticleName'", TextView.class);
        holder.mTVSourceName = k2.c_2.a(k2.c_2.b(view, R.id.tvSourceName, "field 'mTVSourceName'"), R.id.tvSourceName, "field 'mTVSourceName'", TextView.class);
        holder.mTVPublishDate = k2.c_2.a(k2.c_2.b(view, R.id.tvPublishDate, "field 'mTVPublishDate'"), R.id.tvPublishDate, "field 'mTVPublishDate'", TextView.class);
    }
}
