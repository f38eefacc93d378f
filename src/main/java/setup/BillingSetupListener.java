package setup;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * The billing connection's state for Lite's client (kind 5): the result is logged; screens check
 * isReady() before they query.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final Object owner;
    public final int kind;

    public BillingSetupListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("BillingClient", "setup finished: " + billingResult.getResponseCode());
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("BillingClient", "service disconnected");
    }
}
