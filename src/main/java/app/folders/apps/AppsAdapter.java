/*
 * Supplies the grid of app icons for the folder being edited, reading the folder's app list from
 * the shared view model's LiveData on every count and bind instead of holding its own copy. Each
 * bound cell gets its package icon and a DeleteClickListener that stores the position it was bound
 * at, so any change to the list must be followed by a notify call that rebinds the affected
 * positions, as AppsFragment does on removal and ReorderCallback does when a drag ends.
 */
package app.folders.apps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.editfolder.EditFolderViewModel;

import java.util.List;

import jallanor.fldr.data.AppInfo;
import jallanor.fldr.data.Folder;

import jallanor.fldr.R;

/**
 * Shows the apps that are part of the folder being created/edited, laid out in a grid.
 */
public final class AppsAdapter extends RecyclerView.Adapter<AppViewHolder> {
    public final EditFolderViewModel viewModel;
    public final Context context;

    public AppsAdapter(EditFolderViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The RecyclerView attaches the inflated cell itself, so it is not attached to the parent
        // here.
        View v = LayoutInflater.from(context).inflate(R.layout.apps_viewholder, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        try {
            // A null folder, null app list or null entry leaves the holder showing whatever it
            // held when it was recycled.
            Folder folder = viewModel.folderLiveData.getValue();
            if (folder != null) {
                List<AppInfo> apps = folder.apps;
                if (apps != null) {
                    AppInfo app = apps.get(position);
                    if (app != null) {
                        ImageButton iconView = holder.iconView;
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setClickable(false);
                        // This throws NameNotFoundException when the package is not installed,
                        // which jumps to the catch below.
                        Drawable icon = context.getPackageManager().getApplicationIcon(app.packageName);
                        iconView.setImageDrawable(icon);

                        // A new listener replaces any left on a recycled holder and records the
                        // position as of this bind.
                        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position, holder));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An app uninstalled since the folder was loaded shows the default icon and can still
            // be deleted.
            holder.iconView.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position, holder));
        }
    }

    @Override
    public final int getItemCount() {
        // This returns 0 while the folder or its app list is null, so the grid stays empty until
        // the LiveData holds a folder.
        Folder folder = viewModel.folderLiveData.getValue();
        if (folder != null) {
            List<AppInfo> apps = folder.apps;
            if (apps != null) {
                return apps.size();
            }
        }
        return 0;
    }
}
