/*
 * A one-argument callback that applies the chosen icon directly to the folder being edited. It
 * then posts that icon, wrapped in an Event, to the view model's iconEvents LiveData and leaves
 * the selector through the NavController.
 */
package app.iconselector;

import androidx.navigation.fragment.FragmentKt;

import app.editfolder.EditFolderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jallanor.fldr.data.Icon;
import jallanor.fldr.data.Event;
import jallanor.fldr.data.Folder;

import jallanor.fldr.main.editFolder.customization.icon.IconSelectorFragment;

public final class IconSelectionNavigator extends Lambda implements Function1 {
  public final IconSelectorFragment fragment;

  public IconSelectionNavigator(IconSelectorFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object o) {
    Icon icon = (Icon) o;
    EditFolderViewModel viewModel = this.fragment.viewModel;
    Folder folder = viewModel._folder;
    // The folder object is changed in place, so any holder of this same Folder instance sees the
    // new icon.
    folder.icon = icon;
    // LiveData.setValue must run on the main thread, which click callbacks do; each selection gets
    // a fresh Event.
    viewModel.iconEvents.setValue(new Event<>(icon));
    // Navigate up; when this is the only destination, relaunch the parent task as a deep link
    FragmentKt.findNavController(this.fragment).navigateUp();

    return Unit.INSTANCE;
  }
}
