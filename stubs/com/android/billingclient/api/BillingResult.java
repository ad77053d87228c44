/* Stand-in for Google Play Billing (not served by any registry): only what the app calls. */
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code, one of BillingClient.BillingResponseCode. */
    public int a;
    /** The debug message. */
    public String b = "";

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
