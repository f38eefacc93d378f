/*
 * Shows billing products as selectable pack cards and tracks which one is chosen. onBindViewHolder
 * fills each card's prices, discount label and name from its SkuDetails, sending products of type
 * inapp and all other products down separate paths. It checks the radio button only at
 * selectedPosition. A tap on a card or on its radio button updates selectedPosition and rebinds
 * every card, so at most one pack appears checked.
 */
package com.norroro.social.network.allinone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.PremiumActivity;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class PremiumPacksAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<SkuDetails> packs;

    public PremiumPacksAdapter(PremiumActivity context, ArrayList packs) {
        this.context = context;
        this.packs = packs;
    }

    /**
     * Shared by every holder. Starting at 0 checks the first pack, and because only the position
     * is stored, the selection follows whatever pack sits at that position.
     */
    public int selectedPosition = 0;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PackViewHolder packHolder = (PackViewHolder)holder;

        // Products whose type is inapp, in any letter case, use the lifetime discount from the app
        // config. Every other type takes the introductory-price path.
        if (packs.get(position).getType().equalsIgnoreCase("inapp")) {
            packHolder.mTvActualPrice.setText(packs.get(position).a());
            float originalPrice = packs.get(position).b() / 1000000L;
            int discount = Lite.getAppConfig().getPremiumInfoSocial().getLifeTimePackInfo().getDiscount();
            // With a discount of 20, this is originalPrice times 80, and the result is shown after
            // the currency symbol.
            Float discountedPrice = originalPrice * (100 - discount);

            packHolder.mTvDiscountText.setText(discount + "% OFF");
            // getInstance throws IllegalArgumentException when the code is not a valid ISO 4217
            // currency code.
            Currency currency = Currency.getInstance(packs.get(position).b.optString("price_currency_code"));
            packHolder.mTvDisplayPrice.setText(currency.getSymbol() + discountedPrice);
        } else {
            packHolder.mTvActualPrice.setText(packs.get(position).b.optString("introductoryPrice"));
            // optLong gives 0 when the key is absent. In that case the label below reads 100% OFF,
            // as long as the value from b() is nonzero.
            float originalPrice = packs.get(position).b.optLong("introductoryPriceAmountMicros");
            float discounted = packs.get(position).b();

            // With discounted at 10 and originalPrice at 4, (10 - 4) / 10 * 100 gives 60, which is
            // shown as 60% OFF. The int cast drops any fraction.
            int percentage =(int) ((discounted - originalPrice) / discounted * 100);
            packHolder.mTvDiscountText.setText(percentage + "% OFF");
            packHolder.mTvDisplayPrice.setText(packs.get(position).a());
        }
        // Keeps only the text before the first opening parenthesis, so a title of Gold (App)
        // becomes Gold with a trailing space.
        packHolder.mTVPackName.setText(packs.get(position).b.optString("title").replace("(","###").split("###")[0]);
        packHolder.mRbPack.setChecked(selectedPosition == position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pack_card, parent, false));
    }

    @Override
    public final int getItemCount() {
        return packs.size();
    }

    public class PackViewHolder extends RecyclerView.ViewHolder {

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

        public PackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.a(itemView, this);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    getAdapter().selectedPosition = getAdapterPosition();
                    getAdapter().notifyDataSetChanged();
                }
            });

            // The radio button takes its own clicks, so it repeats the card's click logic.
            // notifyDataSetChanged rebinds every card, which clears the old check. If
            // getAdapterPosition returns NO_POSITION, no pack is checked.
            mRbPack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    getAdapter().selectedPosition = getAdapterPosition();
                    getAdapter().notifyDataSetChanged();
                }
            });
        }

        private PremiumPacksAdapter getAdapter() {
            return PremiumPacksAdapter.this;
        }
    }
}
