/*
 * A set of context elements indexed by key. fold walks the elements, get and minusKey look up or
 * remove an element by key, and plus merges in another context. Element makes a single element a
 * context of its own. ElementDefaults holds the lookup and removal by exact key equality that
 * elements share. DefaultImpls.plus does the merge with PlusAccumulator.
 */
package coroutines;

import app.functional.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
   <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation);

   <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

   CoroutineContext minusKey(CoroutineContext.Key<?> key);

   CoroutineContext plus(CoroutineContext context);

   public interface Element extends CoroutineContext {
      @Override
      <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

      CoroutineContext.Key<?> getKey();

      public static final class ElementDefaults {
         public static <E extends CoroutineContext.Element> E getPolymorphicElement(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return (E)(!Intrinsics.areEqual(element.getKey(), key) ? null : element);
         }

         public static CoroutineContext minusPolymorphicKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.instance : element;
         }
      }
   }

   public interface Key<E extends CoroutineContext.Element> {
   }

   public static final class DefaultImpls {
      public static CoroutineContext plus(CoroutineContext current, CoroutineContext context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Adding the empty context returns current unchanged. Otherwise each element of the added
         // context is folded in, starting from current, so an added element replaces any element
         // with the same key.
         return context != EmptyCoroutineContext.instance ? (CoroutineContext) context.fold(current, PlusAccumulator.instance) : current;
      }
   }
}
