/* Stand-in for the data binding runtime (androidx.databinding, not served by any registry): inflates a bound layout and finds its binding by the layout tag. */
package androidx.databinding;

/** The app's mappers, as the data binding compiler lists them. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jallanor.fldr.DataBinderMapperImpl());
    }
}
