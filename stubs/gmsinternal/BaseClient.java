/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package gmsinternal;

/** A client of a Play services API. */
public abstract class BaseClient {
    /** Told how a client's connection attempt ends. */
    public interface ConnectionCallbacks {
    }
}
