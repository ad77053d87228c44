/*
 * Context element that turns an intercepted continuation into a continuation and later releases
 * one. It is found in a context through the singleton Key. DEFAULT_KEY is always 0.
 */
package coroutines;

import app.continuation.InterceptedContinuation;

public interface ContinuationInterceptor extends CoroutineContext.Element {
   int DEFAULT_KEY = initDefaultKey();

    static int initDefaultKey() {
        return 0;
    }

   void releaseInterceptedContinuation(Continuation<?> continuation);

   Continuation interceptContinuation(InterceptedContinuation continuation);

   public static final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
      public static final Key instance = new Key();
   }
}
