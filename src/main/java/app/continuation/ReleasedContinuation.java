/*
 * A single shared marker with no state. Reading its context or resuming it throws
 * IllegalStateException, so reaching a released frame fails at once rather than going on.
 */
package app.continuation;

import coroutines.Continuation;
import coroutines.CoroutineContext;

/**
 * Marks a frame whose intercepted continuation was released; it must never run again.
 */
public final class ReleasedContinuation implements Continuation<Object> {
    /**
     * One instance serves every use, since it carries nothing.
     */
    public static final ReleasedContinuation INSTANCE = new ReleasedContinuation();

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
