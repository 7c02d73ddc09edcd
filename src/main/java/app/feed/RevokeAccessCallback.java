/*
 * Binder callback passed with a revoke-access call. When the service reports completion, it hands
 * the status to L on the waiting RevokeAccessOperation, which is a BasePendingResult.
 */
package app.feed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class RevokeAccessCallback extends AbstractStatusCallback {
    /**
     * Holds the operation whose result this callback completes.
     */
    public RevokeAccessOperation task;

    public RevokeAccessCallback(RevokeAccessOperation revokeAccessOperation) {
        this.task = revokeAccessOperation;
    }

    @Override // app.feed.AbstractStatusCallback
    public final void onRevokeAccessComplete(Status status) {
        ((BasePendingResult) this.task).L((HasStatus) status);
    }
}
