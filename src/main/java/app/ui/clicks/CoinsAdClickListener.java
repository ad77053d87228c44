package app.ui.clicks;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.LoadedRewardedAd;
import app.billing.AdHelperHolder;
import app.billing.RewardedAdHelper;
import app.billing.RewardedLoadListener;
import com.afollestad.materialdialogs.MaterialDialog;

import jallanor.fldr.main.editFolder.coins.CoinsFragment;

/**
 * Click handler for the coins screen button that plays a rewarded ad.
 */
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
        CoinsFragment fragment = this.fragment;
        FragmentActivity activity = this.activity;
        // The shared helper holds at most one preloaded ad; null means none is ready yet.
        RewardedAdHelper helper = AdHelperHolder.adHelper;
        LoadedRewardedAd ad = helper.rewardedAd;
        if (ad == null) {
            Context context = fragment.getContext();
            // The fragment may already be detached, in which case the wait dialog is skipped but
            // loading still starts.
            if (context != null) {
                MaterialDialog dialog = new MaterialDialog(context);
                MaterialDialog.title(dialog, "Loading ad");
                MaterialDialog.message(dialog, "Try again in a few seconds!");
                MaterialDialog.positiveButton(dialog, "Ok", null, 5);
                dialog.show();
            }
            RewardedAdHelper currentHelper = AdHelperHolder.adHelper;
            currentHelper.loadAd(activity);
        } else if (ad != null) {
            ad.show(activity, new RewardedLoadListener(helper));
            // Clear the slot right after showing so the same ad is never shown twice; a later
            // click triggers a fresh load.
            helper.rewardedAd = null;
        } else {
            helper.loadAd(activity);
        }
    }
}
