/*
 * Wires a radio button and four text views of a premium pack card to the holder's fields, finding
 * each view by id in the inflated card and casting it to its widget type.
 */
package com.norroro.social.network.allinone.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.R;

import butterknife.internal.Utils;

public class PremiumPacksAdapter$PackViewHolder_ViewBinding implements Unbinder {

    public PremiumPacksAdapter$PackViewHolder_ViewBinding(PremiumPacksAdapter$PackViewHolder holder, View view) {

        // A missing id makes findRequiredView throw, and a view of another type makes castView
        // throw, each naming the field in its message. The ids in pack_card and the ids here must
        // therefore stay in step.
        holder.mRbPack = Utils.castView(Utils.findRequiredView(view, R.id.rbPack, "field 'mRbPack'"), R.id.rbPack, "field 'mRbPack'", RadioButton.class);
        holder.mTvDisplayPrice = Utils.castView(Utils.findRequiredView(view, R.id.tvDisplayPrice, "field 'mTvDisplayPrice'"), R.id.tvDisplayPrice, "field 'mTvDisplayPrice'", TextView.class);
        holder.mTvDiscountText = Utils.castView(Utils.findRequiredView(view, R.id.tvDiscountText, "field 'mTvDiscountText'"), R.id.tvDiscountText, "field 'mTvDiscountText'", TextView.class);
        holder.mTvActualPrice = Utils.castView(Utils.findRequiredView(view, R.id.tvActualPrice, "field 'mTvActualPrice'"), R.id.tvActualPrice, "field 'mTvActualPrice'", TextView.class);
        holder.mTVPackName = Utils.castView(Utils.findRequiredView(view, R.id.tvPackName, "field 'mTVPackName'"), R.id.tvPackName, "field 'mTVPackName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
