/*
 * Callback for a Result type whose onComplete takes no arguments.
 */
package gms.api;

public interface ResultCallback<R extends Result> {
    void onComplete();
}
