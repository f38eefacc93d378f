package helpers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.norroro.social.network.allinone.Lite;

import java.util.List;

import app.download.PurchaseConsumer;

/**
 * Holds a target for a callback. Kind 25 is Lite's purchases listener: each purchase of a
 * successful update goes to Lite.handlePurchase. Kind 27 holds the pinned downloads' list
 * adapter for the rename dialog.
 */
public final class ViewHolderRef implements PurchasesUpdatedListener {
    public final Object adapter;
    public final int kind;

    public ViewHolderRef(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach(new PurchaseConsumer((Lite) adapter));
        }
    }
}
