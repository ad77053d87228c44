package folder2

import android.app.Application
import androidx.lifecycle.v_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FolderSyncer {
    var installedApps = v_2<Set<String>>()
    var initialized = false
    suspend fun refreshInstalledApps(application: Application) {
        // Fetching runs on IO; the result is set on the caller's context.
        installedApps.j(withContext(Dispatchers.IO) {
            fetchInstalledApps(application)
        })
        // Set only after the value has been published.
        initialized = true
    }
}
