/* Stand-in for Google Play Billing (not served by any registry): only what the app calls. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** What a purchase flow is launched with. */
public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public List<ProductDetailsParams> f;
    public ArrayList<SkuDetails> g;
    public boolean h;

    public static final class ProductDetailsParams {
    }
}
