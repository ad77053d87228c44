/* Stand-in for Google Play Billing internals (not served by any registry), under the names the app calls them by. */
package q2;

import android.os.Bundle;

import billing.BillingResults;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;

import java.util.concurrent.Callable;

/** Asks the connected billing service for a buy intent; without a connection the answer says so. */
public class n_2 implements Callable<Bundle> {
    public final BillingClientImpl client;

    public n_2(BillingClientImpl client, int flowType, String productId, String skuType, BillingFlowParams params, Bundle extras) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", BillingResults.SERVICE_DISCONNECTED.a);
        answer.putString("DEBUG_MESSAGE", BillingResults.SERVICE_DISCONNECTED.b);
        return answer;
    }
}
