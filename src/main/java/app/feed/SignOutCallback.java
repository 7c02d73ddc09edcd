/*
 * Binder callback passed with a sign-out call that hands the reported status to L on the waiting
 * SignOutOperation.
 */
package app.feed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignOutCallback extends AbstractStatusCallback {
    public SignOutOperation task;

    public SignOutCallback(SignOutOperation signOutOperation) {
        this.task = signOutOperation;
    }

    @Override // app.feed.AbstractStatusCallback
    public final void onSignOutComplete(Status status) {
        ((BasePendingResult) this.task).L((HasStatus) status);
    }
}
