/*
 * A Kotlin one-argument function that ignores the list it receives and tells the adapter of the
 * fragment's cached RecyclerView to redraw every row. It returns Unit and does nothing when no
 * adapter is set.
 */
package app.selector;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jallanor.fldr.R;
import jallanor.fldr.main.editFolder.apps.selector.AppsSelectorFragment;

public final class FolderAppsChangedHandler extends Lambda implements Function1 {
   public final AppsSelectorFragment fragment;

   @Override
   public final Object invoke(Object value) {
      List apps = (List)value;
      RecyclerView.Adapter adapter = ((RecyclerView)this.fragment.findCachedViewById(R.id.recyclerview)).getAdapter();
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
      return Unit.INSTANCE;
   }

   public FolderAppsChangedHandler(AppsSelectorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
