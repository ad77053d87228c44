/* Stand-in for the data binding runtime (androidx.databinding, not served by any registry): inflates a bound layout and finds its binding by the layout tag. */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Asks each of its mappers, and the mappers they depend on, in turn. */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers)
            if (known.getClass() == mapper.getClass())
                return;
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies())
            addMapper(dependency);
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null)
                return binding;
        }
        return null;
    }
}
