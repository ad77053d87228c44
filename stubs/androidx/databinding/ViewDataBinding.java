/* Stand-in for the data binding runtime (androidx.databinding, not served by any registry): inflates a bound layout and finds its binding by the layout tag. */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
