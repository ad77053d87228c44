/*
 * Row holder that looks up the icon_imageview child once and keeps it as an ImageButton.
 * Construction fails if that child is missing or is not an ImageButton.
 */
package folder;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import jallanor.fldr.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageButton iconButton;

    public AppViewHolder(View view) {
        super(view);
        View iconView = view.findViewById(R.id.icon_imageview);
        Intrinsics.checkNotNullExpressionValue(iconView, "itemview.findViewById(R.id.icon_imageview)");
        this.iconButton = (ImageButton) iconView;
    }
}
