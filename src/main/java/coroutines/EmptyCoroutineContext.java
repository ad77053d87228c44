/*
 * Context with no elements, shared as one singleton. fold returns the initial value untouched, get
 * finds nothing, minusKey returns itself and plus returns the other context, so it acts as the
 * identity for merging.
 */
package coroutines;

import app.functional.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

   @Override
   public final <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      // With no elements to visit, the operation is never called.
      return initial;
   }

   @Override
   public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Empty plus X gives back X itself, the same object passed in.
      return context;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }

   // A deserialized copy stands for the shared instance, which identity checks expect.
   private Object readResolve() {
      return instance;
   }
}
