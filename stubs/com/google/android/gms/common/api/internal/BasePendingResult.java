// Stand-in for Google Play services' BasePendingResult: a result that is set once.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult<R> {
    private R result;

    /** The client argument is the GoogleApiClient the call runs on. */
    protected BasePendingResult(Object googleApiClient) {
    }

    /** createFailedResult: the result a failure with this status gives. */
    protected abstract R L(Status status);

    /** setResult: the first result set wins. */
    public final void L(R result) {
        synchronized (this) {
            if (this.result == null) {
                this.result = result;
            }
        }
    }

    /** forceFailureUnlessReady. */
    public final void LBL(Status status) {
        synchronized (this) {
            if (this.result == null) {
                L(L(status));
            }
        }
    }

    public final boolean isReady() {
        synchronized (this) {
            return this.result != null;
        }
    }
}
