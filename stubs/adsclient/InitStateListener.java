/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package adsclient;

/** Told when the ads service has finished initializing. */
public final class InitStateListener {
    public final AdsManager manager;

    public InitStateListener(AdsManager manager) {
        this.manager = manager;
    }
}
