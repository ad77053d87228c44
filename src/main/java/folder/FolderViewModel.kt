package folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import folder2.AppInfo
import folder2.FolderAppsLoader
import folder2.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderViewModel(folderId : Int, settings: SettingsStore) : ViewModel() {

    var busy = false
    val folders = MutableLiveData<List<AppInfo>>()
    val firstFolder = MutableLiveData<AppInfo>()
    /**
     * Column count is stored per folder, defaulting to four.
     */
    val appColumns = settings.preferences.getInt("folder_app_columns${folderId}", 4) // application columns
    val launchImmediately = settings.preferences.getBoolean("folder_launch_immediately${folderId}", false)

    init {
        viewModelScope.launch {
            // When a folder launches immediately only its first app is needed, so the full list is
            // never published.
            if (!launchImmediately) {
                folders.value =
                    withContext(Dispatchers.IO) { FolderAppsLoader(settings, folderId) }
            } else {
                // Indexing the first app throws if the loaded folder is empty.
                firstFolder.value =
                    withContext(Dispatchers.IO) { FolderAppsLoader(settings, folderId) }[0]
            }
        }
    }
}
