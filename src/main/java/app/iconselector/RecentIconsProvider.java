package app.iconselector;

import app.editfolder.EditFolderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import jallanor.fldr.main.editFolder.customization.icon.IconSelectorFragment;

/**
 * Supplies the repository's unlocked icons by category, read from the fragment's view model on every call.
 */
public final class RecentIconsProvider extends Lambda implements Function0 {
  public final IconSelectorFragment fragment;

  public RecentIconsProvider(IconSelectorFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    EditFolderViewModel viewModel = this.fragment.viewModel;
    return viewModel.folderRepository.unlockedIconsByCategory;
  }
}
