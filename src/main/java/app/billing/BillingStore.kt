package app.billing

import android.content.Context

/**
 * The user's coins, kept in the "coins_repository" preferences.
 */
class BillingStore(context: Context) {
    /**
     * Mode 0 is MODE_PRIVATE, so only this app can read the file.
     */
    private val preferences = context.getSharedPreferences("coins_repository", 0)

    /**
     * Reads zero until the first addCoins writes the key.
     */
    fun coinCount(): Int = preferences.getInt("coins", 0)

    /** Changes the count by [amount]; a negative amount takes coins away. */
    fun addCoins(amount: Int) {
        preferences.edit().putInt("coins", coinCount() + amount).apply()
    }

    /** Pays a price given as a negative [amount], as the unlock screen passes it. */
    fun spendCoins(amount: Int) = addCoins(amount)
}
