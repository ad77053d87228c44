package app.folders.apps;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.editfolder.EditFolderViewModel;

import java.util.List;

import kotlin.Pair;

import jallanor.fldr.data.AppInfo;
import jallanor.fldr.data.Event;

/**
 * Callback used while reorganising the apps in a folder via dragging them around.
 */
public final class ReorderCallback extends ItemTouchHelper.Callback {
    /**
     * Start of the current drag and the position of its latest step; -1 means no move since the
     * last clearView.
     */
    public final AppsAdapter adapter;
    public int fromPosition;
    public int toPosition;

    public ReorderCallback(AppsAdapter adapter) {
        this.adapter = adapter;
        fromPosition = -1;
        toPosition = -1;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // dragging in every direction, no swiping
        return makeMovementFlags(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                0
        );
    }

    @Override
    public boolean onMove(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target
    ) {
        // Called once per step of a drag; fromPosition keeps the drag's start.
        int from = viewHolder.getAdapterPosition();
        if (fromPosition == -1) {
            fromPosition = from;
        }
        toPosition = target.getAdapterPosition();
        adapter.notifyItemMoved(from, toPosition);
        EditFolderViewModel viewModel = adapter.viewModel;
        List<AppInfo> apps = viewModel._folder.apps;
        // Moves the app in the underlying list to match the animation, e.g. from 0 to 2 turns
        // [a,b,c] into [b,c,a].
        apps.add(toPosition, apps.remove(from));
        viewModel.moveEvents.setValue(new Event<>(new Pair<>(from, toPosition)));
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // notify of updated data once the drag is over;
        // this method can also be called without anything having been moved
        if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
            // Rebinds every position from the lower to the higher one, both included.
            adapter.notifyItemRangeChanged(
                    Math.min(fromPosition, toPosition),
                    Math.abs(fromPosition - toPosition) + 1
            );
        }
        fromPosition = -1;
        toPosition = -1;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // no-op
    }
}
