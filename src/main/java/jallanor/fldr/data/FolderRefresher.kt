/*
 * Scans the package names of launchable apps and compares them with a set saved in shared
 * preferences; when they differ, the new set is saved and published through
 * FolderSyncer.installedApps. The scan runs on the caller's dispatcher, and only the setValue call
 * is switched to Main, where LiveData requires it.
 */
package jallanor.fldr.data

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TreeSet

class FolderRefresher(val context: Context) {
    suspend fun refresh() {
        // A missing set reads as empty, so any launchable app found counts as a change on the
        // first run.
        val storedInstalledApps = context.getSharedPreferences("installed_apps_repository", Context.MODE_PRIVATE)
            .getStringSet("installed_apps_packages_set", null) ?: emptySet()
        val installedApps = getInstalledApps()
        // Two-way containsAll is set equality regardless of order; stored {a,b} against installed
        // {a,b,c} fails the first check and triggers the update.
        if (!(storedInstalledApps.containsAll(installedApps) && installedApps.containsAll(storedInstalledApps))) {
            // there are some differences between repository and what is actually installed
            val editor = context.getSharedPreferences("installed_apps_repository", Context.MODE_PRIVATE).edit()
            editor.putStringSet("installed_apps_packages_set", installedApps)
            // apply writes in the background, so publishing the new value does not wait for the
            // disk write.
            editor.apply()
            withContext(Dispatchers.Main) {
                FolderSyncer.installedApps.setValue(installedApps)
            }
        }
    }

    /**
     * Returns a TreeSet, so the published set iterates in sorted name order.
     */
    fun getInstalledApps(): TreeSet<String> {
        val packageManager = context.packageManager
        val installedApps = TreeSet<String>()
        for (packageInfo in packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            val packageName = packageInfo.packageName ?: continue
            // keep only packages that can be launched
            packageManager.getLaunchIntentForPackage(packageName) ?: continue
            installedApps.add(packageName)
        }

        return installedApps
    }
}
