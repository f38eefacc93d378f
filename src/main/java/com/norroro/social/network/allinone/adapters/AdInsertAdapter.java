/*
 * A RecyclerView adapter that works in one of three modes. In modes 0 and 1 it wraps another
 * adapter and splices Appodeal native ads into its rows. Ad positions are kept in a SparseArray
 * keyed by combined-list position, and the combined index is translated back to the wrapped
 * adapter's index for every other row. Ads are pulled one at a time whenever the constructor runs
 * or Appodeal reports a load, and insertion stops when no ad is ready or the next slot lies past
 * the end of the list. In mode 2 it instead lists billing product details as selectable pack cards
 * for the premium screen.
 */
package com.norroro.social.network.allinone.adapters;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.PremiumActivity;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import app.feed.AdInsertDataObserver;
import app.feed.AdMediaViewHolder;
import app.feed.NativeAdViewHolder;

public final class AdInsertAdapter extends RecyclerView.Adapter implements

        NativeCallbacks {

    /**
     * 0 uses the rich ad layout with media, 1 uses the compact title-and-icon layout, and 2 is the
     * packs list. Code that switches on mode treats any value other than 0 and 1 as packs mode in
     * getItemCount, getItemViewType, onBindViewHolder and onCreateViewHolder.
     */
    public final int mode;

    /**
     * In the ad modes this is the spacing between ad slots, and 3 is the value left in effect by
     * the constructor. In packs mode it holds the index of the pack drawn as checked, starting at
     * 0.
     */
    public int adInterval;

    // SparseArray of ads in the ad modes, list of packs in the packs mode
    public final Object data;

    // wrapped adapter in the ad modes, the activity in the packs mode
    public final Object delegate;

    public AdInsertAdapter(final PremiumActivity activity, final ArrayList packs) {
        super();
        mode = 2;
        adInterval = 0;
        this.delegate = activity;
        this.data = packs;
    }

    /**
     * The constructor registers a data observer on the wrapped adapter, passing 0 for type 1 and 1
     * otherwise. It then becomes the Appodeal native callback and immediately fills any slots for
     * which ads are already loaded.
     */
    public AdInsertAdapter(final RecyclerView.Adapter adapter, final int type) {
        super();
        mode = type;

        switch (type) {
            case 1:
                adInterval = 5;
                this.data = new SparseArray<NativeAd>();
                delegate = adapter;
                adInterval = 3;
                adapter.registerAdapterDataObserver(new AdInsertDataObserver(this, 0));
                Appodeal.setNativeCallbacks(this);
                insertAds();
                return;
            default: {
                adInterval = 5;
                this.data = new SparseArray<NativeAd>();
                delegate = adapter;
                adInterval = 3;
                adapter.registerAdapterDataObserver(new AdInsertDataObserver(this, 1));
                Appodeal.setNativeCallbacks(this);
                insertAds();
            }
        }
    }

    /**
     * A slot is free when no ad occupies it and it lies before the current total count, ads
     * included. Because of that count check, an ad is never appended past the last wrapped row.
     */
    public final boolean canInsertAd(int position) {
        switch (mode) {
            case 0:
                return (((SparseArray) data).get(position) == null && getItemCount() > position) ? true : false;
            default:
                return (((SparseArray) data).get(position) == null && getItemCount() > position) ? true : false;
        }

    }

    /**
     * Each inserted ad raises getItemCount by one and pushes nextAdPosition forward by adInterval.
     * For example, with 4 wrapped rows, the first slot is 2 (4 > 2, so it is inserted and the
     * count becomes 5), the next slot is 5, and 5 > 5 fails, so the loop stops.
     */
    public final void insertAds() {

        Object item;

        switch (mode) {
            case 0: {

                item = data;

                // The loop also ends when Appodeal has no loaded ad; the remaining slots are
                // filled on a later onNativeLoaded.
                for (int nextAdPosition = nextAdPosition(); canInsertAd(nextAdPosition); nextAdPosition = nextAdPosition()) {
                    NativeAd nativeAd = fetchNativeAd();
                    if (nativeAd == null) {
                        break;
                    } else {
                        ((SparseArray) item).put(nextAdPosition, nativeAd);
                        notifyItemInserted(nextAdPosition);

                    }
                }
            }
            break;
            default: {

                for (int nextAdPosition2 = nextAdPosition(); canInsertAd(nextAdPosition2); nextAdPosition2 = nextAdPosition()) {
                    NativeAd nativeAd2 = fetchNativeAd();
                    if (nativeAd2 == null) {
                        break;
                    } else {
                        ((SparseArray) data).put(nextAdPosition2, nativeAd2);
                        notifyItemInserted(nextAdPosition2);

                    }
                }
            }
        }


    }

    /**
     * The first ad goes at adInterval - 1, and each later one goes adInterval after the highest
     * occupied key. With an interval of 3 the ads sit at 2, 5, 8 and so on, which leaves two
     * wrapped rows between ads.
     */
    public final int nextAdPosition() {

        switch (mode) {
            case 0: {
                SparseArray sparseArray = (SparseArray) this.data;
                if (sparseArray.size() > 0) {
                    return sparseArray.keyAt(sparseArray.size() - 1) + adInterval;
                }
                return adInterval - 1;
            }
            default: {
                SparseArray sparseArray = (SparseArray) this.data;
                if (sparseArray.size() > 0) {
                    return sparseArray.keyAt(sparseArray.size() - 1) + adInterval;
                }
                return adInterval - 1;
            }
        }


    }

    /**
     * Asks Appodeal for at most one loaded native ad and returns null when none is ready, which is
     * the signal insertAds uses to stop.
     */
    public final NativeAd fetchNativeAd() {

        switch (mode) {
            case 0: {
                List<NativeAd> nativeAds = Appodeal.getNativeAds(1);
                return !nativeAds.isEmpty() ? nativeAds.get(0) : null;
            }
            default: {
                List<NativeAd> nativeAds = Appodeal.getNativeAds(1);
                return !nativeAds.isEmpty() ? nativeAds.get(0) : null;
            }
        }


    }

    public final int adCount() {

        int sizeNew;

        switch (mode) {
            case 0: {
                SparseArray sparseArray = (SparseArray) this.data;
                sizeNew = sparseArray != null ? sparseArray.size() : 0;
            }
            break;
            default: {
                SparseArray sparseArray = (SparseArray) this.data;
                sizeNew = sparseArray != null ? sparseArray.size() : 0;
            }
            break;
        }

        return sizeNew;
    }

    /**
     * Subtracts the number of ad slots at or before this position, capped at the number of ads
     * actually inserted. With an interval of 3 and ads at 2 and 5, position 4 maps to 4 - 1 = 3
     * and position 6 maps to 6 - 2 = 4. This is only valid for non-ad positions, which is why
     * callers check isAdAt first.
     */
    public final int toDelegatePosition(int position) {
        switch (mode) {
            case 0: {
                return position - Math.min(((SparseArray) data).size(), position / adInterval);
            }
            default: {
                return position - Math.min(((SparseArray) data).size(), position / adInterval);
            }
        }

    }

    /**
     * In the ad modes the total is the inserted ads plus the wrapped rows. In packs mode it is
     * simply the number of products.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {

        switch (mode) {
            case 0: {
                return adCount() + 0 + delegateItemCount();
            }
            case 1: {
                return adCount() + 0 + delegateItemCount();
            }
            default: {
                return ((List) data).size();
            }
        }
    }

    /**
     * Ad rows report type 600, and every other row reports the wrapped adapter's type at the
     * translated position. A wrapped adapter that also used 600 would have its rows built as ad
     * holders.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {

        switch (mode) {
            case 0: {
                return !isAdAt(position) ? ((RecyclerView.Adapter) delegate).getItemViewType(toDelegatePosition(position)) : 600;
            }
            case 1: {
                return !isAdAt(position) ? ((RecyclerView.Adapter) delegate).getItemViewType(toDelegatePosition(position)) : 600;
            }
            default: {
               return super.getItemViewType(position);
            }
        }


    }

    public final int delegateItemCount() {

        int sizeNew;

        switch (mode) {
            case 0: {
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.delegate;
                sizeNew = adapter != null ? adapter.getItemCount() : 0;
            }
            break;
            default: {
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.delegate;
                sizeNew = adapter != null ? adapter.getItemCount() : 0;
            }
            break;
        }

        return sizeNew;
    }

    public final boolean isAdAt(int position) {

        switch (mode) {
            case 0: {
                 return ((SparseArray) this.data).get(position) != null;
            }
            default: {
                return ((SparseArray) this.data).get(position) != null;
            }
        }

    }

    /**
     * Ad rows are recognised by holder class, not by looking up the position. Each bound ad is
     * registered with its view so Appodeal can track impressions and clicks.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (mode) {
            case 0:
                if (holder instanceof AdMediaViewHolder) {
                    AdMediaViewHolder adMediaViewHolder = (AdMediaViewHolder) holder;
                    NativeAd nativeAd = (NativeAd) ((SparseArray) this.data).get(position);

                    adMediaViewHolder.primaryText.setText(nativeAd.getTitle());
                    adMediaViewHolder.secondaryText.setText(nativeAd.getDescription());
                    adMediaViewHolder.ctaButton.setText(nativeAd.getCallToAction());
                    if (nativeAd.containsVideo()) {
                        adMediaViewHolder.adView.setNativeMediaView(adMediaViewHolder.mediaView);
                    } else {
                        // 8 is View.GONE, so a non-video ad takes up no media space.
                        adMediaViewHolder.mediaView.setVisibility(8);
                    }
                    adMediaViewHolder.adView.setTitleView(adMediaViewHolder.primaryText);
                    adMediaViewHolder.adView.setDescriptionView(adMediaViewHolder.secondaryText);
                    adMediaViewHolder.adView.setCallToActionView(adMediaViewHolder.ctaButton);
                    adMediaViewHolder.adView.setNativeIconView(adMediaViewHolder.iconView);
                    adMediaViewHolder.adView.setNativeMediaView(adMediaViewHolder.mediaView);
                    adMediaViewHolder.adView.registerView(nativeAd);
                    adMediaViewHolder.adView.setVisibility(View.VISIBLE);
                    return;
                }
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.delegate;
                adapter.onBindViewHolder(holder, toDelegatePosition(position));

                break;
            case 1:
                if (holder instanceof NativeAdViewHolder) {
                    NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                    NativeAd nativeAd2 = (NativeAd) ((SparseArray) this.data).get(position);

                    nativeAdViewHolder.titleView.setText(nativeAd2.getTitle());
                    nativeAdViewHolder.adView.setTitleView(nativeAdViewHolder.titleView);
                    nativeAdViewHolder.adView.setNativeIconView(nativeAdViewHolder.iconView);
                    nativeAdViewHolder.adView.registerView(nativeAd2);
                    nativeAdViewHolder.adView.setVisibility(View.VISIBLE);
                    return;
                }
                RecyclerView.Adapter adapter2 = (RecyclerView.Adapter) this.delegate;
                adapter2.onBindViewHolder(holder, toDelegatePosition(position));

                break;
            default: {

                // Packs mode shows a one-time ("inapp") product at a discounted display price, and
                // a subscription at its introductory price with the full price as the display
                // price.
                PremiumPacksAdapter$PackViewHolder packViewHolder = (PremiumPacksAdapter$PackViewHolder) holder;

                List list = (List) data;

                if (((SkuDetails) list.get(position)).getType().equalsIgnoreCase("inapp")) {
                    packViewHolder.mTvActualPrice.setText(((SkuDetails) list.get(position)).getPrice());

                    // The micros value is divided as a long before being converted to float, so
                    // any fraction below one currency unit is dropped before the discount is
                    // applied.
                    float price = ((SkuDetails) list.get(position)).getPriceAmountMicros() / 1000000L;

                    int discount = Lite.loadLiteData().getPremiumInfoSocial().getLifeTimePackInfo().getDiscount();
                    Float displayPrice = price * (100 - discount);
                    packViewHolder.mTvDiscountText.setText(discount + "% OFF");

                    Currency currency = Currency.getInstance(((SkuDetails) list.get(position)).getPriceCurrencyCode());
                    packViewHolder.mTvDisplayPrice.setText(currency.getSymbol() + displayPrice);
                } else {
                    packViewHolder.mTvActualPrice.setText(((SkuDetails) list.get(position)).getIntroductoryPrice());
                    float optLong = ((SkuDetails) list.get(position)).getIntroductoryPriceAmountMicros();
                    float fullPrice = (float) ((SkuDetails) list.get(position)).getPriceAmountMicros();
                    // The subscription discount is the intro price's saving as a share of the full
                    // price, cut to a whole percent. For example, a full price of 10,000,000
                    // micros and an intro of 2,500,000 give 0.75, shown as "75% OFF".
                    float f2 = (fullPrice - optLong) / fullPrice;
                    packViewHolder.mTvDiscountText.setText(((int) (f2 * 100.0f)) + "% OFF");
                    packViewHolder.mTvDisplayPrice.setText(((SkuDetails) list.get(position)).getPrice());
                }
                // Keeps only the title text before the first "(", so "Pack (X)" is shown as "Pack
                // ".
                packViewHolder.mTVPackName.setText(((SkuDetails) list.get(position)).getTitle().replace("(", "###").split("###")[0]);
                // Only the row whose index equals adInterval is checked, and every other bound row
                // is explicitly unchecked, so a recycled holder never shows a stale check.
                if (adInterval == position) {
                    packViewHolder.mRbPack.setChecked(true);
                } else {
                    packViewHolder.mRbPack.setChecked(false);
                }
                break;
            }
        }
    }

    /**
     * Type 600 selects the ad layout for the current ad mode, and all other types are built by the
     * wrapped adapter. In packs mode every row is a pack card.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        switch (mode) {
            case 0: {
                 if (viewType == 600) {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_native_ads2, viewGroup, false);
                    return new AdMediaViewHolder(inflate);
                } else {
                      return ((RecyclerView.Adapter) this.delegate).onCreateViewHolder(viewGroup, viewType);
                }
            }
            case 1: {
                if (viewType == 600) {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_native_ads, viewGroup, false);
                    return new NativeAdViewHolder(inflate);
                } else {
                     return ((RecyclerView.Adapter) this.delegate).onCreateViewHolder(viewGroup, viewType);
                }
            }
            default: {
                 View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pack_card, viewGroup, false);
                 viewHolder = new PremiumPacksAdapter$PackViewHolder(this, inflate);

            }
        }

        return viewHolder;
    }

    @Override // com.appodeal.ads.NativeCallbacks
    public final void onNativeClicked(final NativeAd nativeAd) {
    }

    @Override // com.appodeal.ads.NativeCallbacks
    public final void onNativeExpired() {
    }

    @Override // com.appodeal.ads.NativeCallbacks
    public final void onNativeFailedToLoad() {
    }

    /**
     * Each newly loaded ad triggers another fill pass, so slots that were skipped for lack of ads
     * are filled later.
     */
    @Override // com.appodeal.ads.NativeCallbacks
    public final void onNativeLoaded() {

        switch (mode) {
            case 0: {
                 insertAds();
            }
            break;
            default: {
                insertAds();
            }
            break;
        }

    }

    @Override // com.appodeal.ads.NativeCallbacks
    public final void onNativeShowFailed(final NativeAd nativeAd) {
    }

    @Override // com.appodeal.ads.NativeCallbacks
    public final void onNativeShown(final NativeAd nativeAd) {
    }

    /**
     * Ad holders are detached from their ad before reuse, so a recycled view no longer reports
     * interactions for the previous ad.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {

        switch (mode) {
            case 0: {
                super.onViewRecycled(holder);
                if (holder instanceof AdMediaViewHolder) {
                    ((AdMediaViewHolder) holder).adView.unregisterViewForInteraction();
                }
            }
            break;
            case 1: {
                super.onViewRecycled(holder);
                if (holder instanceof NativeAdViewHolder) {
                    ((NativeAdViewHolder) holder).adView.unregisterViewForInteraction();
                }
            }
            break;
            default: {
                super.onViewRecycled(holder);
            }
            break;
        }

    }

}
