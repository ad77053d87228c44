/* Stand-in for Google Play Billing internals (not served by any registry), under the names the app calls them by. */
package q2;

import com.android.billingclient.api.BillingClientImpl;

/** Asks the connected billing service for a buy intent without extra parameters. */
public final class p_2 extends n_2 {
    public p_2(BillingClientImpl client, String productId, String skuType) {
        super(client, 0, productId, skuType, null, null);
    }
}
