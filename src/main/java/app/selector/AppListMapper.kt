/*
 * Turns a set of package names into AppInfo entries labeled through PackageLabels, sorts them with
 * AppNameComparator and keeps only user apps. Sorting runs before filtering, so a label is looked
 * up for every package.
 */
package app.selector

import android.app.Application
import jallanor.fldr.data.AppInfo
import app.packageinfo.PackageLabels
import androidx.arch.core.util.Function

class AppListMapper(
    private val application: Application
) : Function<Set<String>, ArrayList<AppInfo>> {

    override fun apply(input: Set<String>): ArrayList<AppInfo> {
        val context = application
        return input.map { AppInfo(PackageLabels.getAppName(context, it), it) }
            .sortedWith(AppNameComparator<AppInfo>()).filter { PackageLabels.isUserApp(context, it) } as ArrayList<AppInfo>
    }
}
