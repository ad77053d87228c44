/*
 * NullPointerException subtype with no message or extra state.
 */
package util;

public final class NullValueException extends NullPointerException {
}
