/* Stand-in for Google Play Billing internals (not served by any registry), under the names the app calls them by. */
package billing;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

/** Holds the receiver of the store's purchase broadcasts and the context it registers in. */
public final class BillingReceiverHolder {
    public final Context context;
    public final PurchaseReceiver receiver;

    public BillingReceiverHolder(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new PurchaseReceiver(this, listener);
    }
}
