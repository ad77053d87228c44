/*
 * Asks the view model to remove the app at the position its cell was bound with.
 */
package app.folders.apps;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final int position;
    public final AppViewHolder holder;

    public DeleteClickListener(AppsAdapter adapter, int position, AppViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.viewModel.removeApp(position);

        // Clearing the listener makes a second tap before the rebind do nothing, so the same
        // position is not removed twice.
        holder.deleteButton.setOnClickListener(null);
    }
}
