package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives purchase updates, disconnection and numeric error codes from billing.
 */
public interface PurchaseListener {
    void onPurchasesUpdated(List<? extends Purchase> purchases);

    void onDisconnected();

    void onError(int errCode);
}
