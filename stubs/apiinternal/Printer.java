/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package apiinternal;

/** Where a client writes its state when dumped. */
public interface Printer {
}
