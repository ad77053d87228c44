/* Stand-in for the data binding runtime (androidx.databinding, not served by any registry): inflates a bound layout and finds its binding by the layout tag. */
package androidx.databinding;

import android.view.View;

import java.util.List;

/** Makes the binding of a bound layout's root view. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return java.util.Collections.emptyList();
    }
}
