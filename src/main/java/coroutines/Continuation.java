/*
 * Callback that carries a coroutine context; resumeWith hands it the result object.
 */
package coroutines;

public interface Continuation<T> {
   CoroutineContext getContext();

   void resumeWith(Object result);
}
