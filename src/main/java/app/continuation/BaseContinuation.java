package app.continuation;

import coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import util.Result;

import java.io.Serializable;

/**
 * A continuation frame that runs its body through invokeSuspend and hands the outcome on to the
 * frame that completes it. A failure travels as a Result.Failure.
 */
public abstract class BaseContinuation implements Continuation<Object>, CallerFrame, Serializable {
    /**
     * This frame is resumed with this frame's outcome once it finishes.
     */
    public final Continuation<Object> completion;

    public BaseContinuation(Continuation<Object> completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /**
     * Called once the frame has finished, before its outcome is handed on.
     */
    public void releaseIntercepted() {
    }

    /**
     * Walks the chain in a loop instead of recursing, so a long run of finishing frames does not
     * deepen the stack.
     */
    @Override
    public final void resumeWith(Object result) {
        BaseContinuation current = this;
        while (true) {
            Continuation<Object> completion = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(result);
                // A suspended frame stops here and is resumed again later through this method.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED())
                    return;
            } catch (Throwable exception) {
                // The failure is passed up as a value, so the next frame's invokeSuspend receives
                // it as its result.
                outcome = new Result.Failure(exception);
            }
            current.releaseIntercepted();
            // The first completion that is not a BaseContinuation ends the loop and takes the
            // outcome directly.
            if (!(completion instanceof BaseContinuation)) {
                completion.resumeWith(outcome);
                return;
            }
            current = (BaseContinuation) completion;
            result = outcome;
        }
    }

    @Override
    public CallerFrame getCallerFrame() {
        // Null when the completion is not a CallerFrame, which ends any walk up the callers.
        return completion instanceof CallerFrame ? (CallerFrame) completion : null;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
