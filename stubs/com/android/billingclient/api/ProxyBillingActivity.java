/* Stand-in for Google Play Billing (not served by any registry): only what the app calls. */
package com.android.billingclient.api;

import android.app.Activity;

/** Shows the store's purchase screen from the BUY_INTENT it is started with. */
public final class ProxyBillingActivity extends Activity {
}
