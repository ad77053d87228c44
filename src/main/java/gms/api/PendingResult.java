/*
 * Generic pending-result type bound to Result, with a nested Callback notified on completion.
 */
package gms.api;

public abstract class PendingResult<R extends Result> {
    public static interface Callback {
        void onComplete();
    }
}
