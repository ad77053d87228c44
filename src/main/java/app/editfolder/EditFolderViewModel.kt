/*
 * Holds the folder being edited and tells the UI about changes through one-shot Event LiveData
 * streams. On creation it refreshes folder data on the IO dispatcher and registers as a purchase
 * listener with the shared billing manager. A successful billing setup triggers a purchase query,
 * whose result sets proActive and posts a purchase event. Edits such as removing an app or
 * changing the colour change _folder directly and then push an event, so initializeFolder must
 * fill _folder before any edit method runs.
 */
package app.editfolder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.BillingManager2
import app.billing.BillingStore
import app.billing.ProPreferences
import app.billing.ProductTypes
import app.billing.PurchaseListener
import jallanor.fldr.data.Icon
import jallanor.fldr.data.Event
import jallanor.fldr.data.Folder
import jallanor.fldr.data.FolderRefresher
import jallanor.fldr.data.FolderRepository
import jallanor.fldr.data.SettingsStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar

class EditFolderViewModel(application: Application) : AndroidViewModel(application), PurchaseListener {

    @JvmField val folderLiveData = MutableLiveData<Folder>()
    /**
     * Reading this before initializeFolder assigns it throws UninitializedPropertyAccessException,
     * so removeApp and setFolderColor depend on that load finishing first.
     */
    lateinit var _folder: Folder
    @JvmField var selectedIcon: Icon? = null
    @JvmField var proActive = false

    // events
    @JvmField val settingsUpdates = MutableLiveData<Event<Icon>>()
    @JvmField val iconEvents = MutableLiveData<Event<Icon>>()
    @JvmField val colorUpdates = MutableLiveData<Event<Int>>()
    @JvmField val visibilityEvents = MutableLiveData<Event<Boolean>>()
    @JvmField val positionEvents = MutableLiveData<Event<Int>>()
    @JvmField val removalEvents = MutableLiveData<Event<Int>>()
    @JvmField val moveEvents = MutableLiveData<Event<Pair<Int, Int>>>()
    @JvmField val columnEvents = MutableLiveData<Event<Int>>()
    @JvmField val messageEvents = MutableLiveData<Event<Unit>>()
    @JvmField val purchaseEvents = MutableLiveData<Event<Boolean>>()
    @JvmField val dismissEvents = MutableLiveData<Event<Unit>>()

    @JvmField val folderStore = SettingsStore(application)
    @JvmField val folderRepository = FolderRepository(application)
    @JvmField val preferences = ProPreferences(application)
    @JvmField val billing = BillingStore(application)

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { FolderRefresher(application).refresh() }
        }

        // Registered here and removed only by onCleared, so the manager holds this model until then.
        BillingManager2.billingManager.addObserver(this)
    }

    override fun onBillingSetupFinished(responseCode: Int) {
        // Purchases are queried only after a successful setup; any other response code leaves
        // proActive unchanged.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            BillingManager2.billingManager.queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() { }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        proActive = BillingManager.isProductPurchased(ProductTypes.subscriptions, purchases)
        // postValue hands the value to the main thread, so this works from whatever thread the
        // billing manager calls back on.
        purchaseEvents.postValue(Event(proActive))
    }

    override fun onCleared() {
        BillingManager2.billingManager.observers.remove(this)
    }

    /**
     * Reads the stored expiry rather than proActive: true only when the stored time is later than
     * now, false when the key is missing or empty, and a malformed value makes
     * SimpleDateFormat.parse throw ParseException.
     */
    fun isProActive() : Boolean {
        preferences.sharedPreferences.getString("active_until_date", "")?.let { activeUntil ->
            if (activeUntil.isNotEmpty()) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(activeUntil).let {
                    return it.after(Calendar.getInstance().time)
                }
            }
            return false
        }
        return false
    }

    fun removeApp(position: Int) {
        // An out-of-range position throws here, before any removal event is sent.
        _folder.apps.removeAt(position)
        removalEvents.value = Event(position)
    }

    fun setFolderColor(_color: Int) {
        // force a fully opaque alpha channel
        val color = _color or 0xFF000000.toInt()
        _folder.color = color
        colorUpdates.value = Event(color)
    }

}
