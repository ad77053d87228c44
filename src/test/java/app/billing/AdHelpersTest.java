/*
 * Runs the interstitial and rewarded ad helpers under Robolectric. Each test idles the main looper
 * so the queued load callbacks run before the assertions.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void interstitialLoadRetriesThreeTimesThenReportsTheError() {
        InterstitialAdHelper helper = new InterstitialAdHelper(context);
        shadowOf(Looper.getMainLooper()).idle();

        // Once the looper drains, every retry is used up: retriesLeft is 0, the error event
        // carries ERROR_CODE_NO_FILL, and there is neither an ad nor a loaded event.
        assertEquals(0, helper.retriesLeft);
        assertEquals(Integer.valueOf(AdRequest.ERROR_CODE_NO_FILL), helper.errorEvent.getValue().take());
        assertNull(helper.interstitialAd);
        assertNull(helper.loadedEvent.getValue());
    }

    @Test
    public void rewardedShowReportsAHeldAdOrStartsAFreshLoad() {
        RewardedAdHelper helper = new RewardedAdHelper(context);
        shadowOf(Looper.getMainLooper()).idle();

        // With no ad held, showAd starts a fresh load and leaves retriesLeft at 2.
        helper.showAd(context);
        assertEquals(2, helper.retriesLeft);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(helper.loadedEvent.getValue());

        // Once an ad is held, showAd reports it through loadedEvent instead of loading.
        helper.rewardedAd = new RewardedAd();
        helper.showAd(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(helper.loadedEvent.getValue().take());
    }
}
