package app.feed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Plain stand-in for the task that revokes a refresh token with the sign-in server: no such
 * server is reachable here, so running it completes pendingResult with a failure
 * (Status.RESULT_INTERNAL_ERROR) and nothing is revoked.
 */
public final class RevokeTokenTask implements Runnable {
    public final String refreshToken;
    public final BasePendingResult<Status> pendingResult = new StatusPendingResult<>(null);

    public RevokeTokenTask(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public final void run() {
        this.pendingResult.L(Status.RESULT_INTERNAL_ERROR);
    }
}
