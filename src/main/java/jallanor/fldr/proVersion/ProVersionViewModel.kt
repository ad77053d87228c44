/*
 * Registers with the shared billing manager when created and removes itself in onCleared, so a
 * cleared model gets no more callbacks. A successful setup posts showBuyButton and then queries
 * purchases. Each purchase update posts whether the PRO product counts as bought.
 */
package jallanor.fldr.proVersion

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.billing.BillingManager2
import app.billing.ProductTypes
import app.billing.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * The PRO version screen's state: whether billing can sell PRO, and whether it was bought.
 */
class ProVersionViewModel(application: Application) : AndroidViewModel(application), PurchaseListener {
    val purchased = MutableLiveData<Boolean>()
    val showBuyButton = MutableLiveData<Unit>()

    init {
        BillingManager2.billingManager.addObserver(this)
    }

    override fun onBillingSetupFinished(responseCode: Int) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // postValue lets a billing callback on any thread update observers on the main thread.
            showBuyButton.postValue(Unit)
            BillingManager2.billingManager.queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {}

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        purchased.postValue(BillingManager.isProductPurchased(ProductTypes.subscriptions, purchases))
    }

    override fun onCleared() {
        BillingManager2.billingManager.observers.remove(this)
    }
}
