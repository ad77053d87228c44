/* Stand-in for Google Play Billing internals (not served by any registry), under the names the app calls them by. */
package billing;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

/** The results the billing client answers with. */
public final class BillingResults {
    /**
     * These are shared instances whose fields a and b are public in this stub, while the library's
     * BillingResult exposes its code and message only through getters, so writing a or b here
     * changes every later answer.
     */
    public static final BillingResult OK = result(BillingResponseCode.OK, "");
    public static final BillingResult CONNECTING = result(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    public static final BillingResult CLOSED = result(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused. Please create another instance.");
    public static final BillingResult SERVICE_UNAVAILABLE = result(BillingResponseCode.SERVICE_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult SERVICE_DISCONNECTED = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
    public static final BillingResult ALTERNATIVE_BILLING_NOT_SUPPORTED = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support alternative billing.");

    public static BillingResult result(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.a = responseCode;
        result.b = debugMessage;
        return result;
    }
}
