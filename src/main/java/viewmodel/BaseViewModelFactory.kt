package viewmodel

import androidx.lifecycle.k0_2
import androidx.lifecycle.n0_2
import b1.d_2

class BaseViewModelFactory<T>(val initializer: () -> T) :
    n0_2.b_2 {
    override fun <T : k0_2> a(modelClass: Class<T>): T {
        // Only the overload taking extras is supported; this one always throws.
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : k0_2> b(modelClass: Class<T>, extras: d_2): T {
        // The cast is unchecked, so a wrong initializer type fails only where the result is used.
        return initializer.invoke() as T
    }
}
