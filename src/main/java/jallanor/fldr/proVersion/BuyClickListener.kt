/*
 * Builds a one-SKU in-app details query for the product in ProductTypes.subscriptions. The
 * asynchronous answer goes to a BillingFlowLauncher bound to that product, the shared billing
 * manager and this activity.
 */
package jallanor.fldr.proVersion

import android.view.View
import app.billing.BillingFlowLauncher
import app.billing.BillingManager2
import app.billing.ProductTypes
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams

/**
 * Asks billing for the PRO product's details, then launches its purchase flow.
 */
class BuyClickListener(private val activity: ProVersionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val product = ProductTypes.subscriptions
        val launcher = BillingFlowLauncher(product, BillingManager2.billingManager, activity)
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(product.productId)).setType(BillingClient.ProductType.INAPP).build()
        // With no billing client the click does nothing. The callback copies the returned details
        // into an ArrayList and passes null on when there is no list.
        BillingManager2.billingManager.billingClient?.querySkuDetailsAsync(params) { result, details ->
            launcher.launchBillingFlow(result, details?.let { ArrayList(it) })
        }
    }
}
