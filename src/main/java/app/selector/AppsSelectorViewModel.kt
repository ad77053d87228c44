package app.selector

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import folder2.AppInfo
import folder2.FolderSyncer
import kotlinx.coroutines.launch

class AppsSelectorViewModel(application: Application) : AndroidViewModel(application) {

    val filteredApps = MediatorLiveData<ArrayList<AppInfo>>()
    val appList = MediatorLiveData<List<AppInfo>>()

    init {

        // The list is rebuilt each time FolderSyncer.packageNames emits, through AppListMapper.
        filteredApps.addSource(FolderSyncer.packageNames, j0_2(filteredApps, AppListMapper(application)))
        // Loading is started only when FolderSyncer has not loaded yet, so recreating the view
        // model does not reload it.
        if (!FolderSyncer.loaded) {
            viewModelScope.launch {
                FolderSyncer.load(application)
            }
        }

        // appList follows filteredApps, so it updates only after the mapper has produced a result.
        appList.addSource(filteredApps, FilteredAppsObserver(this))
    }
}
