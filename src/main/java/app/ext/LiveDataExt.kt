@file:JvmName("LiveDataExtKt")

package app.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.billing.InterstitialAdHelper

/** The interstitial helper, made once by the first MainActivity and shared by the screens after it. */
lateinit var interstitialAdHelper: InterstitialAdHelper
/**
 * Reading the lateinit helper above before it is assigned throws
 * UninitializedPropertyAccessException.
 */
var interstitialAdHelperCreated = false

/** Calls [action] with each value [liveData] takes while this owner is at least started. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    // LiveData removes this observer by itself when the owner is destroyed.
    liveData.observe(this) { action(it) }
}

fun Fragment.navigate(directions: NavDirections) {
    // Throws IllegalStateException when this fragment is not inside a navigation host.
    findNavController().navigate(directions)
}
