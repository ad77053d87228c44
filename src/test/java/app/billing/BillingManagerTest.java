/*
 * Feeds purchases built from JSON and a signature to BillingManager2 and checks what a registered
 * observer hears after the main looper drains. It also checks BillingManager.isProductPurchased on
 * lists built by hand.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModel;

import billing.BillingResults;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * A view model that records each list passed to onPurchasesUpdated and ignores the setup and
     * disconnect callbacks.
     */
    static final class RecordingModel extends ViewModel implements PurchaseListener {
        final List<List<? extends Purchase>> updates = new ArrayList<>();

        @Override
        public void onPurchasesUpdated(List<? extends Purchase> purchases) {
            updates.add(purchases);
        }

        @Override
        public void onBillingSetupFinished(int responseCode) {
        }

        @Override
        public void onBillingServiceDisconnected() {
        }
    }

    /**
     * Builds the purchase JSON from the product id, purchase state and acknowledged flag, with a
     * fixed token. The signature is passed as given.
     */
    static Purchase purchase(String productId, int state, boolean acknowledged, String signature) throws Exception {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged
                + ",\"purchaseToken\":\"token\"}", signature);
    }

    @Test
    public void placeholderKeyFailsVerificationAndNoObserverHears() throws Exception {
        BillingManager2 manager = new BillingManager2();
        RecordingModel observer = new RecordingModel();
        manager.addObserver(observer);
        List<Purchase> purchases = List.of(purchase("fldr_pro", 0, false, "c2lnbmF0dXJl"));

        // A non-empty signature makes onPurchasesUpdated throw IllegalArgumentException, and the
        // observer records nothing.
        assertThrows(IllegalArgumentException.class, () -> manager.onPurchasesUpdated(BillingResults.OK, purchases));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(observer.updates.isEmpty());
    }

    @Test
    public void unsignedPurchaseNeverReachesObservers() throws Exception {
        BillingManager2 manager = new BillingManager2();
        RecordingModel observer = new RecordingModel();
        manager.addObserver(observer);

        manager.onPurchasesUpdated(BillingResults.OK, List.of(purchase("fldr_pro", 0, true, "")));
        manager.onPurchasesUpdated(BillingResults.SERVICE_UNAVAILABLE, List.of(purchase("fldr_pro", 0, true, "")));
        shadowOf(Looper.getMainLooper()).idle();

        // The OK call with an empty signature delivers one empty list, and the SERVICE_UNAVAILABLE
        // call delivers nothing, so exactly one update arrives.
        assertEquals(List.of(List.of()), observer.updates);
    }

    @Test
    public void productCountsAsPurchasedOnlyWhenAcknowledged() throws Exception {
        ProductType pro = new ProductType();

        // Here a default ProductType matches "fldr_pro". The list counts as purchased when it
        // holds an acknowledged fldr_pro purchase, even next to another product.
        assertTrue(BillingManager.Companion.isProductPurchased(pro, List.of(purchase("other", 0, true, "s"), purchase("fldr_pro", 0, true, "s"))));
        // An unacknowledged fldr_pro purchase does not count, and neither does an acknowledged
        // purchase of another product.
        assertFalse(BillingManager.Companion.isProductPurchased(pro, List.of(purchase("fldr_pro", 0, false, "s"))));
        assertFalse(BillingManager.Companion.isProductPurchased(pro, List.of(purchase("other", 0, true, "s"))));
    }
}
