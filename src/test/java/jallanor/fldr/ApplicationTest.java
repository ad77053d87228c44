/*
 * Checks that the application's initialize starts the ads client and sets up billing only once.
 * Under Robolectric no billing service is reachable, so setup is expected to finish with
 * SERVICE_UNAVAILABLE. A listener added to the billing manager records each setup result; calling
 * initialize twice must yield a single result and keep the same client.
 */
package jallanor.fldr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adsclient.AdsManager;

import app.billing.BillingManager2;
import app.billing.PurchaseListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    /**
     * Response codes passed to onBillingSetupFinished, in the order they arrive.
     */
    private final List<Integer> setupResults = new ArrayList<>();
    private final PurchaseListener observer = new PurchaseListener() {
        @Override
        public void onPurchasesUpdated(List<? extends Purchase> purchases) {
        }

        @Override
        public void onBillingSetupFinished(int responseCode) {
            setupResults.add(responseCode);
        }

        @Override
        public void onBillingServiceDisconnected() {
        }
    };

    @After
    public void tearDown() {
        // The billing manager is reached through a static field, so the listener is removed to
        // keep it from outliving this test.
        BillingManager2.billingManager.observers.remove(observer);
    }

    @Test
    public void initializeStartsAdsAndReportsBillingUnavailableOnce() {
        // This is the app's own Application class from this package, not android.app.Application;
        // the cast requires the runtime's application to be that class.
        Application application = (Application) RuntimeEnvironment.getApplication();
        BillingManager2.billingManager.observers.add(observer);

        application.initialize();
        BillingClient firstClient = BillingManager2.billingManager.billingClient;
        // The second call must neither make a new client nor report setup again, which the last
        // two assertions check.
        application.initialize();

        assertTrue(AdsManager.getInstance().initialized);
        assertEquals(List.of(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE), setupResults);
        assertFalse(firstClient.isReady());
        assertEquals(firstClient, BillingManager2.billingManager.billingClient);
    }
}
