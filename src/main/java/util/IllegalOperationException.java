/*
 * Unchecked exception that carries only a message.
 */
package util;

public final class IllegalOperationException extends RuntimeException {
    public IllegalOperationException(String message) {
        super(message);
    }
}
