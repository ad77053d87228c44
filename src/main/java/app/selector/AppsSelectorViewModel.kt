/*
 * Holds the app list for the selector. filteredApps follows FolderSyncer.installedApps through
 * AppListMapper, and appList follows filteredApps through FilteredAppsObserver. If FolderSyncer is
 * not initialized, a refresh of the installed apps is launched in viewModelScope.
 */
package app.selector

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import jallanor.fldr.data.AppInfo
import jallanor.fldr.data.FolderSyncer
import kotlinx.coroutines.launch

class AppsSelectorViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val filteredApps = MediatorLiveData<ArrayList<AppInfo>>()
    @JvmField val appList = MediatorLiveData<List<AppInfo>>()

    init {

        // The list is rebuilt each time FolderSyncer.installedApps emits, through AppListMapper.
        filteredApps.addSource(FolderSyncer.installedApps, Observer { filteredApps.value = AppListMapper(application).apply(it) })
        // Once FolderSyncer is initialized, a new view model only observes the existing data and
        // starts no refresh.
        if (!FolderSyncer.initialized) {
            viewModelScope.launch {
                FolderSyncer.refreshInstalledApps(application)
            }
        }

        // appList is fed from filteredApps, so it updates only after the mapping above has
        // produced a list.
        appList.addSource(filteredApps, FilteredAppsObserver(this))
    }
}
