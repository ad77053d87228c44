package app.account;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.Objects;

import gms.api.Api;
import availability.AvailabilityChecker;
import availability.AvailabilityService;

/**
 * Resolves the availability result for a client and caches it per minimum version.
 */
public final class SlotResolver {
    /** Checker asked for results that are not cached yet. */
    public AvailabilityChecker provider;

    /** Map from minimum version to the resolved result. */
    public final SparseIntArray cache = new SparseIntArray();

    public SlotResolver() {
        this.provider = AvailabilityService.instance;
    }

    /**
     * Returns 0 for clients that need no check, otherwise the cached or newly resolved result
     * for the client's minimum version.
     */
    public final int resolveSlot(Context context, Api.Client apiClient) {
        // Both arguments are checked before anything else, even for clients that need no check.
        Objects.requireNonNull(context);
        Objects.requireNonNull(apiClient);
        // Clients that need no check never read or write the cache.
        if (!apiClient.requiresAvailability()) {
            return 0;
        }

        int requestedColocationOptimizationVersion = apiClient.getMinApkVersion();

        // -1 marks "not cached", so a checker result of -1 is stored but asked for again on every
        // call.
        int allocationResult = cache.get(requestedColocationOptimizationVersion, -1);
        if (allocationResult == -1) {
            // A higher cached version that resolved to 0 means this version resolves to 0 as well.
            boolean foundHigherVersion = false;
            // Scans every cached entry. A 0 for any higher version counts as a 0 for this one, so
            // the checker is skipped.
            for (int i = 0; i < cache.size(); i++) {
                int allocatedKey = cache.keyAt(i);
                if (allocatedKey > requestedColocationOptimizationVersion) {
                    int allocatedResult = cache.get(allocatedKey);
                    if (allocatedResult == 0) {
                        foundHigherVersion = true;
                        break;
                    }
                }
            }

            if (foundHigherVersion) {
                allocationResult = 0;
            } else {
                allocationResult = provider.checkAvailability(context, requestedColocationOptimizationVersion);
            }

            // Inferred zeros are cached like checked results, so later calls for this version skip
            // the scan.
            cache.put(requestedColocationOptimizationVersion, allocationResult);
        }
        return allocationResult;
    }
}
