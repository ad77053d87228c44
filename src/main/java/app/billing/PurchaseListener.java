package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives purchase updates, the billing setup result and disconnection from billing.
 */
public interface PurchaseListener {
    void onPurchasesUpdated(List<? extends Purchase> purchases);

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
