/*
 * Handles a click on the coins screen's rewarded-ad button through the RewardedAdHelper shared in
 * AdHelperHolder. A click either shows the cached ad and clears it, or starts a load, so each
 * loaded ad is shown at most once.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import app.billing.AdHelperHolder;
import app.billing.RewardedAdHelper;
import app.billing.RewardEarnedListener;
import com.afollestad.materialdialogs.MaterialDialog;

import jallanor.fldr.main.editFolder.coins.CoinsFragment;

public final class CoinsAdClickListener implements View.OnClickListener {
    public final CoinsFragment fragment;
    public final FragmentActivity activity;

    public CoinsAdClickListener(CoinsFragment coinsFragment, FragmentActivity activity) {
        this.fragment = coinsFragment;
        this.activity = activity;
    }

    // Shows the loaded rewarded ad; if none is ready yet, asks the user to wait and loads one.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RewardedAdHelper helper = AdHelperHolder.adHelper;
        RewardedAd ad = helper.rewardedAd;
        if (ad == null) {
            Context context = fragment.getContext();
            // A detached fragment has no context, so the dialog is skipped, but the load below
            // still runs.
            if (context != null) {
                MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                dialog.title(null, "Loading ad");
                dialog.message(null, "Try again in a few seconds!", null);
                dialog.positiveButton(null, "Ok", null);
                dialog.show();
            }
            // The holder is read again here rather than reusing helper.
            RewardedAdHelper currentHelper = AdHelperHolder.adHelper;
            currentHelper.loadAd(activity);
        } else if (ad != null) {
            // RewardEarnedListener receives the helper, so reward handling goes through the same
            // shared object.
            ad.show(activity, new RewardEarnedListener(helper));
            // Clearing the reference stops the same ad from being shown twice; the next click
            // takes the null branch and loads a new one.
            helper.rewardedAd = null;
        } else {
            helper.loadAd(activity);
        }
    }
}
