/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package apiinternal;

/** Told when a Play services client fails to connect. */
public interface FailureListener {
}
