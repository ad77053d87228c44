/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package availability;

public final class AvailabilityService {
    public static final AvailabilityChecker instance = new AvailabilityChecker();
}
