package com.norroro.social.network.allinone.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import k2.c_2;

/**
 * Binds the five pack card views by id. The pack card layout must hold each id, and every field's
 * class argument matches the type declared on PackViewHolder.
 */
public class PremiumPacksAdapter$PackViewHolder_ViewBinding implements Unbinder {

    public PremiumPacksAdapter$PackViewHolder_ViewBinding(PremiumPacksAdapter.PackViewHolder holder, View view) {

        holder.mRbPack = c_2.a(c_2.b(view, R.id.rbPack, "field 'mRbPack'"), R.id.rbPack, "field 'mRbPack'", RadioButton.class);
        holder.mTvDisplayPrice = c_2.a(c_2.b(view, R.id.tvDisplayPrice, "field 'mTvDisplayPrice'"), R.id.tvDisplayPrice, "field 'mTvDisplayPrice'", TextView.class);
        holder.mTvDiscountText = c_2.a(c_2.b(view, R.id.tvDiscountText, "field 'mTvDiscountText'"), R.id.tvDiscountText, "field 'mTvDiscountText'", TextView.class);
        holder.mTvActualPrice = c_2.a(c_2.b(view, R.id.tvActualPrice, "field 'mTvActualPrice'"), R.id.tvActualPrice, "field 'mTvActualPrice'", TextView.class);
        holder.mTVPackName = c_2.a(c_2.b(view, R.id.tvPackName, "field 'mTVPackName'"), R.id.tvPackName, "field 'mTVPackName'", TextView.class);
    }
}
