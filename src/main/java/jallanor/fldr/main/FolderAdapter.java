/*
 * Backs a RecyclerView with the folder list it was given, inflating one main_viewholder card per
 * row through data binding. Each bind sets the card's name and the drawable from
 * PackageLabels.drawFolderIcon, then installs a click listener that passes that row's folder to
 * onClick. The adapter holds the caller's list rather than a copy, so later changes to that list
 * show only once the caller notifies the adapter.
 */
package jallanor.fldr.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.functional.UnaryFunction;
import app.packageinfo.PackageLabels;

import jallanor.fldr.databinding.MainViewholderBinding;

import jallanor.fldr.data.Folder;

import java.util.ArrayList;

import jallanor.fldr.R;

/**
 * The main screen's cards: one per folder, with its name and icon; touching a card hands its
 * folder to onClick.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {
    public final ArrayList<Folder> folders;
    public final UnaryFunction onClick;

    public FolderAdapter(ArrayList<Folder> folders, UnaryFunction onClick) {
        this.folders = folders;
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.main_viewholder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Folder folder = folders.get(position);
        holder.binding.name.setText(folder.name);
        holder.binding.icon.setImageDrawable(PackageLabels.drawFolderIcon(folder, holder.itemView.getContext()));
        // The lambda captures this row's folder, so a recycled holder gets a new listener for its
        // new folder.
        holder.binding.card.setOnClickListener(view -> onClick.invoke(folder));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final MainViewholderBinding binding;

        public ViewHolder(MainViewholderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
