/*
 * Fold step used when contexts are merged. For each added element it first removes any element
 * with the same key from the accumulated context. It then builds the combination, placing a
 * continuation interceptor specially.
 */
package coroutines;

import app.functional.BinaryFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PlusAccumulator extends Lambda implements BinaryFunction {
   public static final PlusAccumulator instance = new PlusAccumulator();

    public PlusAccumulator() {
        super(2);
    }

   @Override
   public final Object invoke(Object accumulated, Object item) {
      CoroutineContext acc = (CoroutineContext)accumulated;
      CoroutineContext.Element element = (CoroutineContext.Element)item;
      CoroutineContext result = element;
      Intrinsics.checkNotNullParameter(acc, "acc");
      Intrinsics.checkNotNullParameter(result, "element");
      EmptyCoroutineContext empty = EmptyCoroutineContext.instance;
      CoroutineContext remaining = acc.minusKey(element.getKey());
      // If the element's key was the only one left, the element alone is the result. For example,
      // an acc holding only key K plus a new K element gives just that element.
      if (remaining == empty) {
         return result;
      }

      // An interceptor found in the remaining context becomes the outermost element.
      int defaultKey = ContinuationInterceptor.DEFAULT_KEY;
      ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.instance;
      ContinuationInterceptor interceptor = remaining.get(interceptorKey);
      if (interceptor == null) {
         result = new CombinedContext(element, remaining);
         return result;
      } else {
         CoroutineContext rest = remaining.minusKey(interceptorKey);
         if (rest == empty) {
            result = new CombinedContext(interceptor, result);
            return result;
         } else {
            CombinedContext inner = new CombinedContext(element, rest);
            CombinedContext combined = new CombinedContext(interceptor, inner);
            return combined;
         }
      }
   }
}
