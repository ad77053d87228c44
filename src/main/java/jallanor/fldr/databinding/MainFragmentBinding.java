/*
 * Holds only the root of main_fragment and adds no view fields.
 */
package jallanor.fldr.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the main_fragment layout.
 */
public final class MainFragmentBinding extends ViewDataBinding {
    public MainFragmentBinding(View root) {
        super(root);
    }
}
