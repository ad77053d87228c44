/* Stand-in for Google Play Billing internals (not served by any registry), under the names the app calls them by. */
package q2;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;

/** Hands a purchase flow's result to the client's purchases listener. */
public final class q implements Runnable {
    public final int kind;
    public final BillingClientImpl client;
    public final BillingResult result;

    public q(int kind, BillingClientImpl client, BillingResult result) {
        this.kind = kind;
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.d.receiver.listener.onPurchasesUpdated(result, null);
    }
}
