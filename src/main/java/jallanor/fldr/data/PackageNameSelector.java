/*
 * A stateless one-argument function, shared through INSTANCE, that maps an AppInfo to its package
 * name.
 */
package jallanor.fldr.data;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.functional.UnaryFunction;

public final class PackageNameSelector extends Lambda implements UnaryFunction {
    public static final PackageNameSelector INSTANCE = new PackageNameSelector();

    @Override
    public final Object invoke(Object value) {
        // A non-AppInfo argument fails the cast with ClassCastException, and null fails the null
        // check.
        AppInfo it = (AppInfo) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.packageName;
    }

    public PackageNameSelector() {
        super(1);
    }
}
