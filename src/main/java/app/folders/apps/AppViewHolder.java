package app.folders.apps;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import jallanor.fldr.R;

/**
 * Doesn't do much since the data ends up bound in the adapter class.
 * Simply keeps references to the views.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both views are looked up once here; the adapter binds their contents and listeners.
     */
    public final ImageButton iconView;
    public final ImageButton deleteButton;

    public AppViewHolder(View v) {
        super(v);
        iconView = (ImageButton) v.findViewById(R.id.icon_imageview);
        deleteButton = (ImageButton) v.findViewById(R.id.delete_button);
    }
}
