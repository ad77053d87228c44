/*
 * Loads the app list of one folder off the main thread as soon as the model is created. Per-folder
 * settings are read once, from keys that end with the folder id. Depending on launchImmediately,
 * it publishes either the whole list or only its first app.
 */
package folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jallanor.fldr.data.AppInfo
import jallanor.fldr.data.FolderAppsLoader
import jallanor.fldr.data.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderViewModel(folderId : Int, settings: SettingsStore) : ViewModel() {

    @JvmField var opened = false
    @JvmField val apps = MutableLiveData<List<AppInfo>>()
    @JvmField val firstApp = MutableLiveData<AppInfo>()
    /**
     * For folder 7 the key is "folder_app_columns7", and the default is 4 columns.
     */
    @JvmField val appColumns = settings.preferences.getInt("folder_app_columns${folderId}", 4)
    @JvmField val launchImmediately = settings.preferences.getBoolean("folder_launch_immediately${folderId}", false)

    init {
        viewModelScope.launch {
            if (!launchImmediately) {
                apps.value =
                    withContext(Dispatchers.IO) { FolderAppsLoader(settings, folderId, null).invoke(this, null) as List<AppInfo> }
            } else {
                firstApp.value =
                    (withContext(Dispatchers.IO) { FolderAppsLoader(settings, folderId, null).invoke(this, null) as List<AppInfo> })[0]
            }
        }
    }
}
