package com.norroro.social.network.allinone.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norroro.social.network.allinone.R;

import app.feed.PackClickListener;

/**
 * A pack_card row of AdInsertAdapter's packs mode, under the name AdInsertAdapter and the
 * _ViewBinding give it. A click on the row or its radio button selects the pack (PackClickListener).
 */
public final class PremiumPacksAdapter$PackViewHolder extends RecyclerView.ViewHolder {

    public final AdInsertAdapter adapter;

    @BindView(R.id.rbPack)
    RadioButton mRbPack;

    @BindView(R.id.tvDisplayPrice)
    TextView mTvDisplayPrice;

    @BindView(R.id.tvDiscountText)
    TextView mTvDiscountText;

    @BindView(R.id.tvActualPrice)
    TextView mTvActualPrice;

    @BindView(R.id.tvPackName)
    TextView mTVPackName;

    public PremiumPacksAdapter$PackViewHolder(AdInsertAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new PackClickListener(this, 0));
        mRbPack.setOnClickListener(new PackClickListener(this, 1));
    }
}
