/*
 * Robolectric tests of ProVersionActivity and its ProVersionViewModel. Purchase updates set the
 * buy button text, and the billing setup result controls whether the button is shown. Launching a
 * billing flow through BillingManager2 with a client that was never connected reports
 * SERVICE_DISCONNECTED to the purchases listener.
 */
package jallanor.fldr.proVersion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import app.billing.BillingFlowLauncher;
import app.billing.BillingManager2;
import app.billing.ProductType;

import billing.BillingResults;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jallanor.fldr.R;
import jallanor.fldr.TestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProVersionTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private ProVersionActivity activity;
    private ProVersionViewModel viewModel;

    @Before
    public void setUp() {
        TestApps.freshProcessState();
        activity = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
        viewModel = new ViewModelProvider(activity).get(ProVersionViewModel.class);
    }

    private Button buy() {
        return activity.findViewById(R.id.buy_button);
    }

    @Test
    public void purchasedShowsOnlyForAnAcknowledgedPro() throws Exception {
        // A fldr_pro purchase that is not acknowledged still posts a purchased value, but the
        // button must keep "Buy"; only TestApps.proPurchase() turns it to "Purchased!".
        viewModel.onPurchasesUpdated(List.of(new Purchase("{\"productId\":\"fldr_pro\",\"purchaseState\":0,\"acknowledged\":false}", "s")));
        TestApps.await(() -> viewModel.getPurchased().getValue() != null);
        assertEquals("Buy", buy().getText().toString());

        viewModel.onPurchasesUpdated(List.of(TestApps.proPurchase()));
        TestApps.await(() -> buy().getText().toString().equals("Purchased!"));
    }

    @Test
    public void buyButtonShowsWhenBillingIsReadyAndTheUnpaidStandInBuysNothing() {
        TestApps.await(() -> true);
        // The buy button stays hidden until billing setup reports OK.
        assertEquals(View.GONE, buy().getVisibility());

        viewModel.onBillingSetupFinished(BillingClient.BillingResponseCode.OK);
        TestApps.await(() -> buy().getVisibility() == View.VISIBLE);
        // Clicking buy here records no purchase: the text stays "Buy" and purchased stays null.
        buy().performClick();
        TestApps.await(() -> true);

        assertEquals("Buy", buy().getText().toString());
        assertNull(viewModel.getPurchased().getValue());
    }

    @Test
    public void purchaseFlowOnAnUnreadyClientPostsServiceDisconnected() throws Exception {
        List<BillingResult> results = new ArrayList<>();
        BillingManager2 manager = new BillingManager2();
        // The client is built directly with a listener that collects every result, and no
        // connection is ever started on it.
        manager.billingClient = new BillingClientImpl(true, context, (result, purchases) -> results.add(result));
        ArrayList<SkuDetails> details = new ArrayList<>(List.of(new SkuDetails("{\"productId\":\"fldr_pro\",\"type\":\"inapp\"}")));

        // Launches a flow for one fldr_pro in-app SkuDetails. The failure reaches the listener
        // asynchronously, hence the wait for the first result.
        new BillingFlowLauncher(new ProductType(), manager, activity).launchBillingFlow(BillingResults.OK, details);
        TestApps.await(() -> !results.isEmpty());

        assertEquals(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, results.get(0).getResponseCode());
    }
}
