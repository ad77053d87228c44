/*
 * Handles the unlock button. With at least two coins it spends them and activates PRO, and an
 * already active PRO state counts as unlocked as well. On success it stores an expiry time two
 * hours ahead, sets an alarm for RewardPROFeaturesBroadcastReceiver at that time, posts a message
 * event and swaps the card for a message. Otherwise it closes the dialog and opens the coins
 * screen.
 */
package app.ui.clicks

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import jallanor.fldr.data.Event
import com.google.android.material.card.MaterialCardView
import java.text.SimpleDateFormat
import java.util.Calendar
import jallanor.fldr.R
import jallanor.fldr.data.RewardPROFeaturesBroadcastReceiver
import jallanor.fldr.main.editFolder.coins.UnlockPROFeaturesFragment

class UnlockProClickListener(private val fragment: UnlockPROFeaturesFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val activated: Boolean
        val view = fragment.editFolderViewModel
        var coins = view.billing.coinCount()
        // With fewer than two coins, nothing is spent.
        if (coins < 2) {
            activated = false
        } else {
            view.billing.spendCoins(-2)
            activated = true
        }
        // Coins are spent whenever two are available, even if PRO is already active.
        val unlocked = activated || view.proActive
        if (unlocked) {
            val preferences = view.preferences
            // PRO features stay active for two hours
            val time = Calendar.getInstance()
            // The expiry is two hours from now, so a tap at 10:30 gives 12:30.
            time.add(Calendar.HOUR, 2)
            val activeUntil = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(time.time)
            val editor = preferences.sharedPreferences.edit()
            editor.putString("active_until_date", activeUntil)
            // apply() writes the preference asynchronously.
            editor.apply()
            val manager = preferences.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(preferences.context, RewardPROFeaturesBroadcastReceiver::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later unlock
            // replaces the alarm set earlier.
            val broadcast = PendingIntent.getBroadcast(preferences.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // From API 23, setAndAllowWhileIdle lets the alarm fire during Doze.
            if (Build.VERSION.SDK_INT >= 23) {
                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.timeInMillis, broadcast)
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time.timeInMillis, broadcast)
            }
            view.messageEvents.setValue(Event(Unit))
        }
        if (unlocked) {
            // The !! throws if the fragment's layout has no card view.
            fragment.requireView().findViewById<MaterialCardView>(R.id.card)!!.visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.message)!!.text = "Enjoy the PRO Features\nfor a limited time!"
        } else {
            // Closing the dialog first keeps it from staying on screen under the coins screen.
            fragment.dismiss()
            fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_unlockPROFeatures_to_coins))
        }
    }
}
