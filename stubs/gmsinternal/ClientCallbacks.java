/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package gmsinternal;

/** The settings a Play services client is built with. */
public final class ClientCallbacks {
}
