package purchases;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Result of acknowledging a purchase (Lite kind 4, the splash's owned in-app and subscription
 * purchases kinds 4 and 5): logged.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final Object owner;
    public final int kind;

    public AcknowledgeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("BillingClient", "acknowledged (" + kind + "): " + billingResult.getResponseCode());
    }
}
