package app.billing

import android.content.Context

/**
 * The preferences that hold how long the PRO features unlocked with coins stay active.
 */
class ProPreferences(val context: Context) {
    /**
     * Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
     */
    val sharedPreferences = context.getSharedPreferences("reward_pro_features_repository", 0)
}
