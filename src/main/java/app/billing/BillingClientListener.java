/*
 * Relays billing-connection events to every PurchaseListener in the manager's observers list.
 * Setup completion passes on the response code from the BillingResult, and a disconnect is passed
 * on with no arguments. Observers are called in list order.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

public final class BillingClientListener implements BillingClientStateListener {
    public final BillingManager billingHelper;

    public BillingClientListener(BillingManager2 billingHelper) {
        this.billingHelper = billingHelper;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        BillingManager billingManager = this.billingHelper;
        int responseCode = billingResult.a;
        // The cast is unchecked, so a non-PurchaseListener element throws ClassCastException here.
        // Iterating the live ArrayList means a listener that adds or removes observers during the
        // callback triggers ConcurrentModificationException.
        for (PurchaseListener listener : (ArrayList<PurchaseListener>) billingManager.observers) {
            listener.onBillingSetupFinished(responseCode);
        }
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
        for (PurchaseListener listener : (ArrayList<PurchaseListener>) billingHelper.observers) {
            listener.onBillingServiceDisconnected();
        }
    }
}
