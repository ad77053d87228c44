package jallanor.fldr.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import jallanor.fldr.data.SettingsStore

/**
 * The main screen's view model: reads the folders of the placed widgets.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = SettingsStore(application)
}
