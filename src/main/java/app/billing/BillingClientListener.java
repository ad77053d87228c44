package app.billing;

import java.util.ArrayList;

/**
 * Fans billing-connection events out to every registered observer, in list order.
 */
public final class BillingClientListener implements q2.b_2 {
    public final BillingManager billingHelper;

    public BillingClientListener(DefaultBillingManager billingHelper) {
        this.billingHelper = billingHelper;
    }

    @Override // q2.b_2
    public final void a(q2.c_2 billingResult) {
        a6.i_2.f(billingResult, "billingResult");
        BillingManager billingManager = this.billingHelper;
        // Observers get only the response code, not the debug message.
        int responseCode = billingResult.a;
        for (PurchaseListener listener : (ArrayList<PurchaseListener>) billingManager.observers) {
            listener.onBillingSetupFinished(responseCode);
        }
    }

    @Override // q2.b_2
    public final void b() {
        // A lost connection is only reported; reconnecting is left to the observers.
        for (PurchaseListener listener : (ArrayList<PurchaseListener>) billingHelper.observers) {
            listener.onBillingServiceDisconnected();
        }
    }
}
