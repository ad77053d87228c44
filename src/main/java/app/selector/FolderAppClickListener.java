/*
 * Handles a tap on an app row's checkbox by reading its already-toggled state. A checked box
 * appends the app to the view model's folder and posts the folder's new app count as a position
 * event. An unchecked box removes the matching entries through the view model's removeApp. If
 * _folder is unset, Kotlin's uninitialized-property exception is thrown.
 */
package app.selector;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.editfolder.EditFolderViewModel;

import kotlin.jvm.internal.Intrinsics;

import jallanor.fldr.data.AppInfo;
import jallanor.fldr.data.Event;
import jallanor.fldr.data.Folder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FolderAppClickListener implements View.OnClickListener {
 public final AppsSelectorAdapter.AppViewHolder holder;
 public final List folderApps;
 public final AppsSelectorAdapter adapter;
 public final AppInfo app;

 @Override
 public final void onClick(View view) {
  Intrinsics.checkNotNullParameter(holder, "$holder");
  Intrinsics.checkNotNullParameter(adapter, "this$0");
  Intrinsics.checkNotNullParameter(app, "$installedApp");
  Intrinsics.checkNotNullParameter(folderApps, "$folderApps");
  if (holder.checkBox.isChecked()) {
   EditFolderViewModel viewModel = adapter.viewModel;
   Folder folder = viewModel._folder;
   if (folder != null) {
    folder.apps.add(app);
    MutableLiveData positionEvents = viewModel.positionEvents;
    Folder currentFolder = viewModel._folder;
    if (currentFolder != null) {
     // The size is read after the add, so the event holds the count including the new app: adding
     // to a two-app folder posts 3.
     Integer size = currentFolder.apps.size();
     positionEvents.setValue(new Event<>(size));
    } else {
     Intrinsics.throwUninitializedPropertyAccessException("_folder");
     throw null;
    }
   } else {
    Intrinsics.throwUninitializedPropertyAccessException("_folder");
    throw null;
   }
  } else {
   // Remove every folder entry equal to the unchecked app
   ArrayList matches = new ArrayList();
   Iterator iterator = folderApps.iterator();

   while (iterator.hasNext()) {
    Object next = iterator.next();
    if (Intrinsics.areEqual(next, app)) {
     matches.add(next);
    }
   }

   Iterator matchIterator = matches.iterator();

   while (matchIterator.hasNext()) {
    // The index is looked up again for each match, so it points to the first equal entry in
    // folderApps at that moment and not to a position saved before any earlier removal.
    int index = folderApps.indexOf(matchIterator.next());
    adapter.viewModel.removeApp(index);
   }
  }

 }

 public FolderAppClickListener(AppsSelectorAdapter.AppViewHolder holder, AppsSelectorAdapter adapter, AppInfo app, List folderApps) {
  this.holder = holder;
  this.adapter = adapter;
  this.app = app;
  this.folderApps = folderApps;
 }
}
