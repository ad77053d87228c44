/*
 * Robolectric tests of earning and spending coins in the folder editor opened by
 * TestApps.editNewFolder. They drive the coins sheet, whose rewarded ad adds coins, and the unlock
 * sheet, which spends two coins on two hours of pro. They also drive the receiver that clears the
 * pro end date. That date lives in the "reward_pro_features_repository" preferences under
 * "active_until_date" in yyyy-MM-dd HH:mm:ss.S format, and the tests read and write it directly.
 */
package jallanor.fldr.main.editFolder.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.billing.AdHelperHolder;
import app.billing.RewardedAdHelper;
import app.billing.RewardedCallbacks;
import app.editfolder.EditFolderViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.chip.Chip;

import jallanor.fldr.data.Event;

import java.text.SimpleDateFormat;
import java.util.Date;

import jallanor.fldr.R;
import jallanor.fldr.TestApps;
import jallanor.fldr.data.RewardPROFeaturesBroadcastReceiver;
import jallanor.fldr.main.MainActivity;
import jallanor.fldr.proVersion.ProVersionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private EditFolderViewModel viewModel;

    @Before
    public void setUp() {
        TestApps.freshProcessState();
        activity = TestApps.editNewFolder(context);
        viewModel = new ViewModelProvider(activity).get(EditFolderViewModel.class);
    }

    private static String dialogTitle() {
        // Reads the title text of the latest MaterialDialog from the md_text_title view in its
        // title layout.
        return ((TextView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getView().getTitleLayout().findViewById(com.afollestad.materialdialogs.R.id.md_text_title)).getText().toString();
    }

    @Test
    public void coinsSheetEarnsThreeCoinsForAWatchedAd() {
        // Uses the shared helper from AdHelperHolder. The test keeps the first error event it
        // posts, then after opening the sheet waits for a different Event object, meaning another
        // error was posted.
        RewardedAdHelper helper = AdHelperHolder.adHelper;
        TestApps.await(() -> helper.errorEvent.getValue() != null);
        Event<Integer> firstLoadError = helper.errorEvent.getValue();
        activity.findViewById(R.id.coins_chip).performClick();
        CoinsFragment sheet = TestApps.shown(activity, CoinsFragment.class);
        TestApps.await(() -> helper.errorEvent.getValue() != firstLoadError);

        // With no ad assigned yet, tapping the card opens a "Loading ad" dialog, and a
        // showErrorEvent then switches its title.
        sheet.getView().findViewById(R.id.show_ad_card).performClick();
        assertEquals("Loading ad", dialogTitle());

        helper.showErrorEvent.setValue(new Event<>(0));
        assertEquals("Failed to get reward", dialogTitle());

        // The ad is assigned to the helper with callbacks bound to this activity, so the next tap
        // on the card shows it.
        RewardedAd ad = new RewardedAd();
        ad.setFullScreenContentCallback(new RewardedCallbacks(helper, activity));
        helper.rewardedAd = ad;
        sheet.getView().findViewById(R.id.show_ad_card).performClick();
        ad.earnReward(new RewardItem() {
            public String getType() {
                return "coins";
            }

            public int getAmount() {
                return 1;
            }
        });
        // The reward item reports an amount of 1, yet the count must reach 3: a watched ad grants
        // three coins, and the helper adds them however many the item reports.
        TestApps.await(() -> viewModel.billing.coinCount() == 3);
        assertEquals("3", ((Chip) activity.findViewById(R.id.coins_chip)).getText().toString());

        // The pro card on the same sheet starts ProVersionActivity.
        sheet.getView().findViewById(R.id.fldr_pro_card).performClick();
        assertEquals(ProVersionActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    private UnlockPROFeaturesFragment unlockSheet() {
        // Navigates straight to the unlock sheet through the editor's action and waits for it to
        // be shown.
        TestApps.navController(activity).navigate(R.id.action_editFolder_to_unlockPROFeatures);
        return TestApps.shown(activity, UnlockPROFeaturesFragment.class);
    }

    @Test
    public void twoCoinsUnlockProForTwoHoursUntilTheAlarm() throws Exception {
        // Exactly two coins, the price of one unlock; the click must spend both, leaving 0.
        viewModel.billing.addCoins(2);
        UnlockPROFeaturesFragment sheet = unlockSheet();
        long before = System.currentTimeMillis();

        sheet.getView().findViewById(R.id.card).performClick();

        assertEquals(0, viewModel.billing.coinCount());
        assertTrue(viewModel.isProActive());
        String until = context.getSharedPreferences("reward_pro_features_repository", 0).getString("active_until_date", "");
        Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(until);
        // The end date must be about two hours after the click, 2 × 3600 × 1000 = 7,200,000 ms,
        // within 5,000 ms.
        assertEquals(2 * 3600 * 1000, end.getTime() - before, 5000);
        // The scheduled alarm's PendingIntent targets RewardPROFeaturesBroadcastReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(RewardPROFeaturesBroadcastReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("Enjoy the PRO Features\nfor a limited time!", ((TextView) sheet.getView().findViewById(R.id.message)).getText().toString());

        // Writes an end date one second before the click. commit() saves it synchronously, and
        // isProActive then reads false, so the stored date is compared with the current time.
        context.getSharedPreferences("reward_pro_features_repository", 0).edit()
                .putString("active_until_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date(before - 1000))).commit();
        assertFalse(viewModel.isProActive());
    }

    @Test
    public void withoutTwoCoinsTheUnlockSheetOpensTheCoinsSheet() {
        // One coin is too few. The count stays at 1, and the click leads to the coins sheet
        // instead.
        viewModel.billing.addCoins(1);
        unlockSheet().getView().findViewById(R.id.card).performClick();
        TestApps.await(() -> true);

        assertEquals(1, viewModel.billing.coinCount());
        assertEquals(R.id.coinsFragment, TestApps.navController(activity).getCurrentDestination().getId());
    }

    @Test
    public void receiverClearsTheProDateOnAnyBroadcastButBoot() {
        // A far-future end date, so pro counts as active until the receiver clears it.
        context.getSharedPreferences("reward_pro_features_repository", 0).edit().putString("active_until_date", "2099-01-01 00:00:00.0").commit();

        // A boot broadcast leaves the date in place. The explicit intent to the receiver, the kind
        // the alarm targets, clears it.
        new RewardPROFeaturesBroadcastReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(viewModel.isProActive());
        new RewardPROFeaturesBroadcastReceiver().onReceive(context, new Intent(context, RewardPROFeaturesBroadcastReceiver.class));
        assertFalse(viewModel.isProActive());
    }
}
