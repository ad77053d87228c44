package app.continuation;

import a6.i_2;
import coroutines.d_2;
import coroutines.e;
import coroutines.f_2;

/**
 * Base for continuations that carry a coroutine context and cache an intercepted form, which must
 * be released before the frame is discarded.
 */
public abstract class InterceptedContinuation extends BaseContinuation {
    public final f_2 context;
    public transient d_2<Object> intercepted;

    public InterceptedContinuation(d_2<Object> continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override // s5.d_2
    public final f_2 getContext() {
        f_2 coroutineContext = this.context;
        i_2.c(coroutineContext);
        return coroutineContext;
    }

    public InterceptedContinuation(d_2<Object> continuation, f_2 coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }

    @Override // app.continuation.BaseContinuation
    public final void releaseIntercepted() {
        d_2<Object> continuation = this.intercepted;
        if (continuation != null && continuation != this) {
            f_2 context = this.context;
            i_2.c(context);
            int i = e.h;
            // Hands the cached intercepted continuation back to the interceptor element that
            // produced it; a continuation that is this frame itself is skipped.
            f_2.b_2 element = context.get(e.a_2.i);
            i_2.c(element);
            ((e) element).m(continuation);
        }
        // Marked released even when nothing was handed back, so the cache is never reused
        // afterward.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
