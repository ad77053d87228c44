/*
 * Forwards a purchases-updated callback, with its billing result and purchase list, unchanged to
 * BillingManager.onPurchasesUpdated. The manager, the result and the list must all be non-null; a
 * null list fails before the manager is reached.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchasesUpdatedListener {
    public final BillingManager billingHelper;

    public PurchasesUpdatedListener(BillingManager billingHelper) {
        this.billingHelper = billingHelper;
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager billingManager = this.billingHelper;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchases");
        billingManager.onPurchasesUpdated(billingResult, list);
    }
}
