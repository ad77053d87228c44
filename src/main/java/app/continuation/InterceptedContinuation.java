/*
 * Adds a stored coroutine context and a cached intercepted continuation to the base continuation.
 * The context comes from the completion continuation unless one is passed directly, and getContext
 * insists that it is non-null. releaseIntercepted hands any cached intercepted continuation back
 * to the context's interceptor, then marks the cache as released.
 */
package app.continuation;

import kotlin.jvm.internal.Intrinsics;
import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;

public abstract class InterceptedContinuation extends BaseContinuation {
    public final CoroutineContext context;
    public transient Continuation<Object> intercepted;

    public InterceptedContinuation(Continuation<Object> continuation) {
        // With a null completion the context is null, so a later getContext call would fail its
        // null check.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override // coroutines.Continuation
    public final CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public InterceptedContinuation(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }

    @Override // app.continuation.BaseContinuation
    public final void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Skips the interceptor when nothing was intercepted or when the cache points at this
        // object itself.
        if (continuation != null && continuation != this) {
            CoroutineContext context = this.context;
            Intrinsics.checkNotNull(context);
            int i = ContinuationInterceptor.DEFAULT_KEY;
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key.instance);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
