/*
 * Fills a ViewPager with one purchase banner page per SkuDetails in the list, showing a selling
 * price, a second price in the mrp view and a percentage-off label. instantiateItem inflates the
 * page, adds it to the container and returns the view itself as the page key. destroyItem removes
 * that same view, and isViewFromObject matches pages by identity. One-time "inapp" products take
 * their discount from Lite's stored data, while other products derive it from the introductory
 * price.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

import java.util.Currency;
import java.util.List;

public final class BannerPagerAdapter extends PagerAdapter {
    /**
     * Expected to hold SkuDetails objects; each index is one page, and getCount returns the list's
     * size.
     */
    public final List banners;
    public final Context context;

    public BannerPagerAdapter(FragmentActivity context, List list) {
        this.context = context;
        this.banners = list;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.banners.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
        SkuDetails skuDetails;
        float f2;
        View view = null;
        // Any exception stops filling the page partway; the view is still returned, and it is null
        // if inflation itself failed.
        try {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            view = inflater.inflate(R.layout.banner_purchase_item, (ViewGroup) null);
            TextView mrp = (TextView) view.findViewById(R.id.mrp);
            TextView discount = (TextView) view.findViewById(R.id.discount);
            TextView sellingTv = (TextView) view.findViewById(R.id.sellingTv);
            TextView title = (TextView) view.findViewById(R.id.heading);
            TextView subtitle1 = (TextView) view.findViewById(R.id.sunheading);
            TextView subtitle2 = (TextView) view.findViewById(R.id.subsubheading);
            CardView btnGetPremium = (CardView) view.findViewById(R.id.getPremimum);

            ((ViewPager) container).addView(view, 0);

            skuDetails = (SkuDetails) this.banners.get(i);
            if (skuDetails.getType().equalsIgnoreCase("inapp")) {
                sellingTv.setText(skuDetails.getPrice());
                // The long division happens before widening to float, so the fraction is dropped:
                // 4990000 micros gives 4.0.
                float price = skuDetails.getPriceAmountMicros() / 1000000L;
                // The lifetime-pack discount percentage comes from Lite's stored data, not from
                // the store listing, and is shown as the "% OFF" label.
                int lifetimeDiscount = Lite.loadLiteData().getPremiumInfoSocial().getLifeTimePackInfo().getDiscount();
                Float discountedPrice = price * (100 - lifetimeDiscount);
                discount.setText(lifetimeDiscount + "% OFF");
                Currency currencyInstance = Currency.getInstance(((SkuDetails) this.banners.get(i)).getPriceCurrencyCode());
                mrp.setText(currencyInstance.getSymbol() + discountedPrice);
            } else {
                // Items other than "inapp" show the introductory price as the selling price and
                // the regular price in the mrp view.
                sellingTv.setText(((SkuDetails) this.banners.get(i)).getIntroductoryPrice());
                float priceMicros = ((SkuDetails) this.banners.get(i)).getIntroductoryPriceAmountMicros();
                float priceAmount = skuDetails.getPriceAmountMicros();
                // Gap between the price and the introductory amount, as a percentage of the price, truncated
                // by the int cast. For example, 10000000 and 7500000 give "25% OFF", and a missing
                // introductory amount reads as 0, giving "100% OFF".
                f2 = priceAmount - priceMicros;
                float ratio = f2 / priceAmount;
                float discountPct = ratio * 100.0f;
                discount.setText(((int) discountPct) + "% OFF");
                mrp.setText(((SkuDetails) this.banners.get(i)).getPrice());
            }
            String title2 = ((SkuDetails) this.banners.get(i)).getTitle();
            // Keeps only the title text before the first '(': "Pro (My App)" becomes "Pro ", a
            // title starting with '(' becomes empty, and a title without '(' is kept whole.
            subtitle2.setText(title2.replace("(", "###").split("###")[0]);
            // Page taps go to PromoClickListener with this page index and mode 1; MediaListAdapter
            // uses mode 0.
            view.setOnClickListener(new PromoClickListener(i, 1, this));
        } catch (Exception unused) {
        }
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }
}
