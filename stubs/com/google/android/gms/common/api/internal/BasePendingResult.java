// Stand-in for Google Play services' BasePendingResult: a result that is set once. It is a
// PendingResult, which the app's own copy of the sign-in internals names PendingSignInResult.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.feed.HasStatus;
import app.feed.PendingSignInResult;
import app.feed.PendingResultCallback;

public abstract class BasePendingResult<R extends HasStatus> extends PendingSignInResult<R> {
    private final CountDownLatch ready = new CountDownLatch(1);
    private R result;
    private boolean canceled;
    private PendingResultCallback<? super R> callback;

    /** The client argument is the GoogleApiClient the call runs on. */
    protected BasePendingResult(Object googleApiClient) {
    }

    /** createFailedResult: the result a failure with this status gives. */
    protected abstract R L(Status status);

    /** setResult: the first result set wins; a waiting callback gets it. */
    public final void L(R result) {
        PendingResultCallback<? super R> target;
        synchronized (this) {
            if (this.result != null) {
                return;
            }
            this.result = result;
            target = callback;
            callback = null;
        }
        ready.countDown();
        if (target != null) {
            target.onResult(result);
        }
    }

    /** forceFailureUnlessReady. */
    public final void LBL(Status status) {
        synchronized (this) {
            if (this.result != null) {
                return;
            }
        }
        L(L(status));
    }

    public final boolean isReady() {
        synchronized (this) {
            return this.result != null;
        }
    }

    /** Blocks until the result is set; an interrupted wait fails the result with code 14. */
    @Override
    public R await(TimeUnit timeUnit) {
        try {
            ready.await();
        } catch (InterruptedException e) {
            LBL(new Status(14));
        }
        synchronized (this) {
            return result;
        }
    }

    /** Cancels a result that is not set yet: it then fails with code 16. */
    @Override
    public void cancel() {
        synchronized (this) {
            if (this.result != null) {
                return;
            }
            canceled = true;
        }
        LBL(new Status(16));
    }

    /** The callback runs at once when the result is set already, otherwise when it is set. */
    @Override
    public void setResultCallback(PendingResultCallback<? super R> resultCallback) {
        R current;
        synchronized (this) {
            current = result;
            if (current == null) {
                callback = resultCallback;
                return;
            }
        }
        resultCallback.onResult(current);
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }
}
