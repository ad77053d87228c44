package app.billing;

import java.util.List;

/**
 * Forwards purchase updates from the billing library to the manager, rejecting a null result or
 * list first.
 */
public final class PurchasesUpdatedListener {
    public final BillingManager billingHelper;

    public PurchasesUpdatedListener(BillingManager billingHelper) {
        this.billingHelper = billingHelper;
    }

    public final void onPurchasesUpdated(q2.c_2 billingResult, List list) {
        BillingManager billingManager = this.billingHelper;
        a6.i_2.f(billingManager, "this$0");
        a6.i_2.f(billingResult, "billingResult");
        a6.i_2.f(list, "purchases");
        billingManager.onPurchasesUpdated(billingResult, list);
    }
}
