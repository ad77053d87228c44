package jallanor.fldr.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * This broadcast receiver handles events associated with the shared preferences containing Fldr's
 * PRO features.
 *
 * For every broadcast other than BOOT_COMPLETED, the date until which the reward PRO features are
 * active is cleared.
 */
public final class RewardPROFeaturesBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A null action also counts as "not BOOT_COMPLETED", so it clears the date too.
        if (intent.getAction() == null || !Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            SharedPreferences.Editor editor = context.getSharedPreferences("reward_pro_features_repository", 0).edit();
            // The date is reset to an empty string, not removed. Readers of this key therefore see
            // "" rather than an absent value.
            editor.putString("active_until_date", "");
            editor.apply();
        }
    }

}
