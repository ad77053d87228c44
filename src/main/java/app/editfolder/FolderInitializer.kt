/*
 * Loads the folder with the given id on the IO dispatcher, stores it in the view model's _folder
 * and publishes it through folderLiveData. The class wraps the same call as a suspend function
 * that takes a scope, for use with launch.
 */
package app.editfolder

import jallanor.fldr.data.Folder
import jallanor.fldr.data.FolderFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initializeFolder(viewModel: EditFolderViewModel, folderId: Int) {
    val folderStore = viewModel.folderStore
    viewModel._folder = withContext(Dispatchers.IO) { FolderFetcher(folderStore, folderId, null).invoke(this, null) as Folder }
    // Assigning value needs the main thread, so the caller's coroutine must resume there after
    // withContext.
    viewModel.folderLiveData.value = viewModel._folder
}

/**
 * The coroutine body that loads the edited folder, for callers that start it with launch.
 */
class FolderInitializer(private val viewModel: EditFolderViewModel, private val folderId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initializeFolder(viewModel, folderId)
}
