/*
 * Takes purchase results from the Play Billing client and keeps only those whose signature checks
 * out and whose state is PURCHASED. It acknowledges any of those not yet acknowledged, then hands
 * the filtered list to every registered observer on the main thread. queryPurchases routes its
 * async result into onPurchasesUpdated, so explicit queries and pushed updates take the same path.
 * While billingClient is null, queries do nothing and acknowledgements are skipped.
 */
package app.billing

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BillingManager : PurchasesUpdatedListener {

    @JvmField var billingClient: BillingClient? = null
    /**
     * Nothing stops duplicates here, so an observer added twice gets each update twice.
     */
    @JvmField val observers = ArrayList<PurchaseListener>()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Code 0 is the billing OK response; any other code or a null list returns without
        // notifying observers.
        if (billingResult.responseCode == 0 && purchases != null) {
            val validPurchases = ArrayList<Purchase>()
            for (purchase in purchases) {
                // The parts are rebuilt for each purchase by joining them with no separator, and
                // the result must decode as a Base64 X.509 RSA public key.
                val key = BillingManager2.keyParts.joinToString("")
                if (verifyPurchase(key, purchase.originalJson, purchase.signature)) {
                    val purchaseState = purchase.purchaseState
                    // Purchases in any other state, such as pending, are dropped and never reach
                    // observers.
                    if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                        validPurchases.add(purchase)
                    }
                }
            }

            for (purchase in validPurchases) {
                if (!purchase.isAcknowledged) {
                    val token = purchase.purchaseToken
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(token)
                        .build()
                    // The callback ignores the outcome, and each Purchase in validPurchases keeps
                    // the isAcknowledged value it arrived with.
                    billingClient?.acknowledgePurchase(params) { }
                }
            }

            // Every observer gets the same list instance, even when it is empty, and the cast
            // requires each observer to be a ViewModel.
            observers.forEach { observer ->
                (observer as ViewModel).viewModelScope.launch(Dispatchers.Main) {
                    observer.onPurchasesUpdated(validPurchases)
                }
            }
        }
    }

    fun queryPurchases() {
        val client = billingClient ?: return
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        client.queryPurchasesAsync(params) { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }
    }

    /**
     * An observer added after the client is ready is told at once that setup finished with code 0,
     * since it missed the earlier signal.
     */
    fun addObserver(observer: PurchaseListener) {
        observers.add(observer)
        if (billingClient?.isReady == true) {
            observer.onBillingSetupFinished(0)
        }
    }

    companion object {
        /**
         * Returns true only when one purchase both lists the product's id and is acknowledged; an
         * empty list, or a match on an unacknowledged purchase alone, gives false.
         */
        fun isProductPurchased(product: ProductType, purchases: List<Purchase>): Boolean {
            for (purchase in purchases) {
                val products = purchase.products

                var match = false
                for (pid in products) {
                    if (pid == product.productId) {
                        match = true
                        break
                    }
                }

                if (match && purchase.isAcknowledged) {
                    return true
                }
            }
            return false
        }

        // Checks the purchase JSON against its signature with the app's RSA public key
        private fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
            // Any empty input fails verification here, before any key or signature work.
            if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
                Log.e("IABUtil/Security", "Purchase verification failed: missing data.")
                return false
            }
            // Key problems are thrown, not returned as false, so they escape from
            // onPurchasesUpdated.
            val key: PublicKey = try {
                val decodedKey = Base64.decode(base64PublicKey, 0)
                KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: InvalidKeySpecException) {
                Log.e("IABUtil/Security", "Invalid key specification.")
                throw IllegalArgumentException(e)
            }
            // A signature that is not valid Base64 fails verification instead of throwing.
            val signatureBytes: ByteArray = try {
                Base64.decode(signature, 0)
            } catch (e: IllegalArgumentException) {
                Log.e("IABUtil/Security", "Base64 decoding failed.")
                return false
            }
            try {
                // Algorithm, key and signature errors are logged and fall through to return false.
                val verifier = Signature.getInstance("SHA1withRSA")
                verifier.initVerify(key)
                verifier.update(signedData.toByteArray())
                if (!verifier.verify(signatureBytes)) {
                    Log.e("IABUtil/Security", "Signature verification failed.")
                    return false
                }
                return true
            } catch (e: NoSuchAlgorithmException) {
                Log.e("IABUtil/Security", "NoSuchAlgorithmException.")
            } catch (e: InvalidKeyException) {
                Log.e("IABUtil/Security", "Invalid key specification.")
            } catch (e: SignatureException) {
                Log.e("IABUtil/Security", "Signature exception.")
            }
            return false
        }
    }
}
