/*
 * Shared holder of the launchable-package set: refreshInstalledApps scans on IO, sets the LiveData
 * back on the calling dispatcher, which must be main for setValue, then marks initialized.
 */
package jallanor.fldr.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FolderSyncer {
    var installedApps = MutableLiveData<Set<String>>()
    var initialized = false
    suspend fun refreshInstalledApps(application: Application) {
        installedApps.setValue(withContext(Dispatchers.IO) {
            FolderRefresher(application).getInstalledApps()
        })
        initialized = true
    }
}
