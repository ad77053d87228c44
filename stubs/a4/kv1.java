/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package a4;

/** An answer of the ads service to a signal request: its payload, version and status. */
public final class kv1 {
    public final byte[] payload;
    public final int version;
    public final int k;

    public kv1(byte[] payload, int version, int k) {
        this.payload = payload;
        this.version = version;
        this.k = k;
    }
}
