/*
 * Rebuilds the apps grid each time the edited folder's LiveData emits, creating a fresh
 * AppsAdapter, a ReorderCallback-driven ItemTouchHelper for drag reordering and a
 * GridLayoutManager with the folder's column count. It then syncs the launch-immediately checkbox
 * with the folder.
 */
package app.folders.apps;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import jallanor.fldr.data.Folder;

import jallanor.fldr.R;

public final class FolderObserver implements Observer<Folder> {
    public final AppsFragment fragment;

    public FolderObserver(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Folder folder) {
        // the adapter and its drag helper are rebuilt on every folder change
        int columns = folder.appColumns;
        Context context = fragment.getContext();
        // Without a context the grid is left as it was, but the checkbox and its card are still
        // updated.
        if (context != null) {
            AppsAdapter adapter = new AppsAdapter(fragment.viewModel, context);
            ReorderCallback reorderCallback = new ReorderCallback(adapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(reorderCallback);
            itemTouchHelper.attachToRecyclerView((RecyclerView) fragment.findCachedView(R.id.recyclerview));
            ((RecyclerView) fragment.findCachedView(R.id.recyclerview)).setLayoutManager(new GridLayoutManager(context, columns));
            ((RecyclerView) fragment.findCachedView(R.id.recyclerview)).setAdapter(adapter);
        }
        ((MaterialCheckBox) fragment.findCachedView(R.id.launch_immediately_checkbox)).setChecked(folder.launchImmediately);
        // The card shows only for a single app, for example 1 app gives VISIBLE while 0 or 2 give
        // GONE.
        fragment.findCachedView(R.id.launch_immediately_checkbox_card).setVisibility(
                folder.apps.size() == 1 ? View.VISIBLE : View.GONE
        );
    }
}
