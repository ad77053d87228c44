/*
 * Hosts the app's navigation and starts application setup when created. It creates the
 * interstitial and rewarded ad helpers once, shows an ad, and navigates to a widget's folder when
 * it was launched from that widget.
 */
package jallanor.fldr.main

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.billing.AdHelperHolder
import app.billing.InterstitialAdHelper
import app.billing.RewardedAdHelper
import app.ext.interstitialAdHelper
import app.ext.interstitialAdHelperCreated
import jallanor.fldr.Application
import jallanor.fldr.R

open class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)

        (application as Application).initialize()

        // The flags are shared outside this activity, so later activity instances reuse the
        // helpers that the first one created.
        if (!interstitialAdHelperCreated) {
            interstitialAdHelper = InterstitialAdHelper(this)
            interstitialAdHelperCreated = true
        }

        if (!AdHelperHolder.initialized) {
            AdHelperHolder.adHelper = RewardedAdHelper(this)
            AdHelperHolder.initialized = true
        }

        // Runs on every onCreate, including recreation after rotation.
        AdHelperHolder.adHelper.showAd(this)

        // Opened from a widget only when the intent carries a valid widget id. A recreated
        // activity has its folder screen back from the saved navigation state.
        if (savedInstanceState == null && widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            navController.navigate(NavigateToFolder(widgetId))
        }
    }

    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent, its extras or the key is missing.
     */
    val widgetId get() = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID
}
