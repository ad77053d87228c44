/*
 * Base for a coroutine context element that is its own one-entry context, keyed by the key given
 * at construction. fold applies the operation once to this element. get and minusKey match only
 * when the key equals this element's key, using the shared element defaults. plus uses the default
 * merge.
 */
package coroutines;

import app.functional.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
   private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

   @Override
   public <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return operation.invoke(initial, this);
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      return CoroutineContext.Element.ElementDefaults.getPolymorphicElement(this, key);
   }

   @Override
   public CoroutineContext.Key<?> getKey() {
      return this.key;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      // Removing this element's own key leaves the empty context, and any other key leaves this
      // element unchanged.
      return CoroutineContext.Element.ElementDefaults.minusPolymorphicKey(this, key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return CoroutineContext.DefaultImpls.plus(this, context);
   }
}
