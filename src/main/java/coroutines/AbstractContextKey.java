/*
 * Context key that records the root of its chain of base keys as topKey, along with a safe-cast
 * function for elements.
 */
package coroutines;

import app.functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
   public final UnaryFunction<CoroutineContext.Element, E> safeCast;
   public final CoroutineContext.Key<?> topKey;

    public AbstractContextKey(CoroutineContext.Key<B> baseKey, UnaryFunction<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.safeCast = (UnaryFunction<CoroutineContext.Element, E>)safeCast;
        CoroutineContext.Key top;
        // Taking the base key's topKey keeps chains flat. If A is based on a plain key K and B is
        // based on A, both A and B record K.
        if (baseKey instanceof AbstractContextKey) {
            top = ((AbstractContextKey)baseKey).topKey;
        } else {
            top = baseKey;
        }

        this.topKey = top;
    }
}
