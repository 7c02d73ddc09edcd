/*
 * Caches Google Play services availability codes per client id in a SparseIntArray and asks the
 * injected checker only on a miss. A lookup tries an exact hit first, then reuses a cached zero
 * from any higher id, and otherwise stores whatever code the checker returns.
 */
package app.feed;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailability;

public final class AvailabilityCache {
    public final SparseIntArray cache = new SparseIntArray();
    public AvailabilityChecker availability;

    public AvailabilityCache() {
        this(AvailabilityChecker.instance);
    }

    public AvailabilityCache(AvailabilityChecker checker) {
        Preconditions.checkNotNull(checker);
        this.availability = checker;
    }

    public final int getCachedStatus(int i) {
        // Returns -1 for an id never looked up, because -1 marks absent entries.
        return this.cache.get(i, -1);
    }

    public final int getAvailabilityCode(Context context, ClientConnection clientConnection) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(clientConnection);
        int clientId = clientConnection.getClientId();
        int status = this.cache.get(clientId, -1);
        if (status != -1) {
            return status;
        }
        status = 0;
        while (status < this.cache.size()) {
            int keyAt = this.cache.keyAt(status);
            // Example: with {5:0} cached, asking for 3 finds key 5 above it with value 0 and
            // stores 3:0, while asking for 7 skips key 5.
            if (keyAt <= clientId || this.cache.get(keyAt) != 0) {
                status++;
            } else {
                // a higher cached version is already available, so this one is too
                this.cache.put(clientId, 0);
                return 0;
            }
        }
        status = this.availability.isGooglePlayServicesAvailable(context, clientId);
        // Non-zero codes are cached too, so a failing id is not checked again on later calls.
        this.cache.put(clientId, status);
        return status;
    }
}
