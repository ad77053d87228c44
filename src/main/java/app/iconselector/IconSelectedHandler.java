/*
 * A one-argument callback that records the tapped icon as the selectedIcon of the fragment's
 * edit-folder view model. It then navigates from the icon selector to the purchase screen. The
 * icon is stored before navigation starts, so it is already on the view model when the move
 * happens.
 */
package app.iconselector;

import androidx.navigation.ActionOnlyNavDirections;
import app.editfolder.EditFolderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jallanor.fldr.data.Icon;

import jallanor.fldr.main.editFolder.customization.icon.IconSelectorFragment;

import app.ext.LiveDataExtKt;

public final class IconSelectedHandler extends Lambda implements Function1 {
  public final IconSelectorFragment fragment;

  public IconSelectedHandler(IconSelectorFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object o) {
    Icon icon = (Icon) o;
    EditFolderViewModel viewModel = fragment.viewModel;
    // The view model is the only carrier of the choice, because ActionOnlyNavDirections passes no
    // arguments.
    viewModel.selectedIcon = icon;
    LiveDataExtKt.navigate(fragment, new ActionOnlyNavDirections(jallanor.fldr.R.id.action_iconSelector_to_purchaseIcon));
    return Unit.INSTANCE;
  }
}
