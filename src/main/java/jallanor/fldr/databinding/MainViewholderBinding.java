/*
 * Finds a folder card's child views once, when the binding is built, so each bind can set the
 * name, icon and click listener without searching the view tree again.
 */
package jallanor.fldr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jallanor.fldr.R;

/**
 * Binding of the main_viewholder layout: a folder's card with its icon and name.
 */
public final class MainViewholderBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView name;

    public MainViewholderBinding(View root) {
        super(root);
        // The root of main_viewholder is itself the card.
        this.card = (MaterialCardView) root;
        this.icon = root.findViewById(R.id.icon_imageview);
        this.name = root.findViewById(R.id.name);
    }
}
