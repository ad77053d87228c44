/* Stand-in for Google Play Billing internals (not served by any registry), under the names the app calls them by. */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/** Hands the store's purchase broadcasts to the purchases listener. */
public final class PurchaseReceiver extends BroadcastReceiver {
    public final BillingReceiverHolder holder;
    public final PurchasesUpdatedListener listener;
    public boolean registered;

    public PurchaseReceiver(BillingReceiverHolder holder, PurchasesUpdatedListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = BillingResults.result(intent.getIntExtra("RESPONSE_CODE", 6), String.valueOf(intent.getStringExtra("DEBUG_MESSAGE")));
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = intent.getStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = null;
        if (data != null && signatures != null) {
            purchases = new ArrayList<>();
            for (int i = 0; i < data.size() && i < signatures.size(); i++) {
                try {
                    purchases.add(new Purchase(data.get(i), signatures.get(i)));
                } catch (JSONException e) {
                    return;
                }
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
