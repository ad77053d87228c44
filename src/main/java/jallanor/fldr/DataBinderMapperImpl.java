/*
 * Resolves a view inflated from main_fragment or main_viewholder to its generated binding class.
 * The base adapters mapper is listed as a dependency for other layouts.
 */
package jallanor.fldr;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import jallanor.fldr.databinding.MainFragmentBinding;
import jallanor.fldr.databinding.MainViewholderBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource ids to internal indices 1 and 2. The SparseIntArray returns 0 for
     * unknown layouts, which makes getDataBinder return null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        // The indices 1 and 2 are the switch cases in getDataBinder, so adding a layout needs both
        // a new entry here and a new case there.
        layoutIds.put(R.layout.main_fragment, 1);
        layoutIds.put(R.layout.main_viewholder, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag must name both the layout and its variant, so a matching layout
            // id alone is not enough; a missing tag throws, and a wrong tag throws with the
            // received value.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/main_fragment_0".equals(tag)) {
                            return new MainFragmentBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
                    case 2:
                        if ("layout/main_viewholder_0".equals(tag)) {
                            return new MainViewholderBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for main_viewholder is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

}
