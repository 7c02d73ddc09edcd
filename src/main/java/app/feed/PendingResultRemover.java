/*
 * Drops its pending result from the registry's pendingResults when a status arrives, so a later
 * cancelPending sweep no longer fails that finished result.
 */
package app.feed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements PendingStatusCallback {
    public final PendingResultRegistry registry;
    public final BasePendingResult result;

    public PendingResultRemover(PendingResultRegistry api, BasePendingResult baseResult) {
        this.registry = api;
        this.result = baseResult;
    }

    @Override
    public final void onStatus(Status status) {
        this.registry.pendingResults.remove(this.result);
    }
}
