/*
 * ClassCastException subtype that carries only a message.
 */
package util;

public final class TypeCastException extends ClassCastException {
    public TypeCastException(String message) {
        super(message);
    }
}
