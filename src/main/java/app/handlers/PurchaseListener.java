/*
 * Receives the billing library's purchase and history query results for the splash screen and
 * funnels both into onResult. Each kind scans the list for the first item in the PURCHASED state,
 * acknowledges it if not yet acknowledged, records isPurchased in prefs and calls
 * queryPurchases(false) on the splash again. Kind 0 and all others differ only in the
 * AcknowledgeListener kind, 4 or 5.
 */
package app.handlers;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.norroro.social.network.allinone.activities.SplashActivity;

import java.util.List;

import prefs.PrefsHelper;
import purchases.AcknowledgeListener;

/**
 * The splash's purchase queries: kinds 0 and 1 the owned in-app and subscription purchases, 2 and
 * 3 their history. A purchased item sets isPurchased and re-queries.
 */
public final class PurchaseListener implements PurchasesResponseListener, PurchaseHistoryResponseListener {
   public final int action;
   public final SplashActivity activity;

   public PurchaseListener(SplashActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   /**
    * The billing result is not read; only the returned list decides the outcome.
    */
   @Override
   public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
      onResult(purchases);
   }

   @Override
   public final void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
      onResult(records);
   }

   /**
    * Takes a raw list so both callbacks share one body; each item is cast to Purchase.
    */
   public final void onResult(List list) {
      int action = this.action;
      SplashActivity splash = this.activity;
      switch(action) {
         case 0: {
            list.size();
            int index = 0;

            // An empty list, or one with no PURCHASED item, returns without writing the flag or
            // querying again; items in other states are passed over.
            while(true) {
               if(index >= list.size()) {
                  return;
               }

               Purchase purchase = (Purchase)list.get(index);
               if(purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                  ++index;
               } else {
                  // An unacknowledged purchase is acknowledged by its token, and the outcome goes
                  // to AcknowledgeListener kind 4 without being awaited here.
                  if(!purchase.isAcknowledged()) {
                     AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                             .setPurchaseToken(purchase.getPurchaseToken()).build();
                     splash.billingClient.acknowledgePurchase(params, new AcknowledgeListener(this, 4));
                  }

                  // The flag is set even while the acknowledgement is still pending.
                  PrefsHelper.putBoolean(splash.activity, "isPurchased", true);
                  // The scan stops at the first PURCHASED item, so later items are never examined.
                  splash.queryPurchases(false);
                  return;
               }
            }
         }
         default: {
            list.size();
            int index = 0;

            while(true) {
               if(index >= list.size()) {
                  return;
               }

               Purchase purchase = (Purchase)list.get(index);
               if(purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                  ++index;
               } else {
                  if(!purchase.isAcknowledged()) {
                     AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                             .setPurchaseToken(purchase.getPurchaseToken()).build();
                     // Only this kind number differs from the branch above.
                     splash.billingClient.acknowledgePurchase(params, new AcknowledgeListener(this, 5));
                  }

                  PrefsHelper.putBoolean(splash.activity, "isPurchased", true);
                  splash.queryPurchases(false);
                  return;
               }
            }
         }
      }
   }
}
