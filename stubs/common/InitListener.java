/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package common;

/** Told when each ad network adapter has initialized; there are none here. */
public final class InitListener {
}
