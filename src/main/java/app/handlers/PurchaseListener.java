package app.handlers;

import com.android.billingclient.api.Purchase;
import com.norroro.social.network.allinone.activities.SplashActivity;

import java.util.List;

import app.billing.BillingListener;
import app.billing.ListResultListener;
import app.purchase.AcknowledgeParamsBuilder;
import app.utils.PrefsHelper;

public final class PurchaseListener implements ListResultListener, BillingListener {
   public final int action;
   public final SplashActivity activity;

   public PurchaseListener(SplashActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onResult(List list) {
      int action = this.action;
      SplashActivity splash = this.activity;
      switch(action) {
         case 0: {
            list.size();
            int index = 0;

            while(true) {
               if(index >= list.size()) {
                  return;
               }

               Purchase purchase = (Purchase)list.get(index);
               if(purchase.a() != 1) {
                  ++index;
               } else {
                  if(!purchase.c.optBoolean("acknowledged", true)) {
                     AcknowledgeParamsBuilder builder = new AcknowledgeParamsBuilder();
                     builder.purchaseToken = purchase.b();
                     androidx.appcompat.app.x_2 params = builder.build();
                     splash.billingClient.a(params, new AcknowledgeResultListener(this, 4));
                  }

                  PrefsHelper.putBoolean(splash.activity, "isPurchased", true);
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
               if(purchase.a() != 1) {
                  ++index;
               } else {
                  if(!purchase.c.optBoolean("acknowledged", true)) {
                     AcknowledgeParamsBuilder builder = new AcknowledgeParamsBuilder();
                     builder.purchaseToken = purchase.b();
                     androidx.appcompat.app.x_2 params = builder.build();
                     splash.billingClient.a(params, new AcknowledgeResultListener(this, 5));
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
