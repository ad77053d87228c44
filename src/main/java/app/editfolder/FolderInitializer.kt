package app.editfolder

import folder2.FolderFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Must be called from the main thread context, since it assigns LiveData value directly.
 */
suspend fun initializeFolder(viewModel: EditFolderViewModel, folderId: Int) {
    val folderStore = viewModel.folderStore
    // The folder field is set before the LiveData so observers reading it find it initialized.
    viewModel._folder = withContext(Dispatchers.IO) { FolderFetcher(folderStore, folderId) }
    viewModel.folderLiveData.value = viewModel._folder
}
