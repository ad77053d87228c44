/*
 * RuntimeException subtype with no message, cause or extra state.
 */
package util;

public final class RuntimeFailureException extends RuntimeException {
}
