/*
 * Copies each list emitted by the observed LiveData into the view model's appList, so the shown
 * list resets to the full filtered set on every change.
 */
package app.selector;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilteredAppsObserver implements Observer {
   public final AppsSelectorViewModel viewModel;

   @Override
   public final void onChanged(Object value) {
      List apps = (List)value;
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.appList.setValue(apps);
   }

   public FilteredAppsObserver(AppsSelectorViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
