/*
 * Filters the app selector list as the user types. On each text change it takes the view model's
 * filteredApps value, keeps the apps whose lowercased label contains the lowercased query, and
 * publishes the result to appList. Only onTextChanged does any work. If filteredApps has no value,
 * appList is set to null.
 */
package app.selector;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jallanor.fldr.data.AppInfo;

import kotlin.text.StringsKt;

import jallanor.fldr.main.editFolder.apps.selector.AppsSelectorFragment;

public final class SearchTextWatcher implements TextWatcher {
   public final AppsSelectorFragment fragment;

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      String query = String.valueOf(text);
      AppsSelectorViewModel viewModel = fragment.viewModel;
      // The fragment's viewModel must be assigned before any text change reaches this watcher.
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      } else {
         MutableLiveData appList = viewModel.appList;
         Iterable apps = (List)viewModel.filteredApps.getValue();
         Object result = null;
         if (apps != null) {
            // Keep the apps whose label contains the query, ignoring case
            Collection matches = new ArrayList();
            Iterator iterator = apps.iterator();

            while(iterator.hasNext()) {
               Object next = iterator.next();
               String label = ((AppInfo)next).appName.toLowerCase();
               Intrinsics.checkNotNullExpressionValue(label, "this as java.lang.String).toLowerCase()");
               // The query is lowercased again for each app. An empty query keeps every app, since
               // every label contains the empty string, and "ma" keeps both "Maps" and "Gmail".
               String lowerQuery = query.toLowerCase();
               Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase()");
               if (StringsKt.contains(label, lowerQuery, false)) {
                  matches.add(next);
               }
            }

            result = matches;
         }

         appList.setValue(result);
      }
   }

   public SearchTextWatcher(AppsSelectorFragment fragment) {
      this.fragment = fragment;
   }
}
