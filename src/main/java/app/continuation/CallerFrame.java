/*
 * Exposes a link from one frame to the frame that called it.
 */
package app.continuation;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
