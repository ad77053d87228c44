/* Stand-in for Google Mobile Ads internals (not served by any registry), under the names the app calls them by. */
package a4;

/** The ads SDK's record of how its last signal request ended. */
public final class fu1 {
    public static int e;
}
