/*
 * Passes each accepted element to Lite.handlePurchase after casting it to a billing Purchase. Any
 * other element type throws ClassCastException.
 */
package app.download;

import com.android.billingclient.api.Purchase;
import com.norroro.social.network.allinone.Lite;

import java.util.function.Consumer;

public final class PurchaseConsumer implements Consumer {

  public final Lite lite;

  public PurchaseConsumer(Lite lite) {
    this.lite = lite;
  }

  @Override public final void accept(Object purchase) {
    final var lite = this.lite;
      lite.handlePurchase((Purchase) purchase);
  }
}
