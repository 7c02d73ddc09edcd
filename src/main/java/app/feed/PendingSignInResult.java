/*
 * Result of a sign-in call that can be awaited with a timeout, canceled, or given a callback.
 * setFailureCallback is optional and throws unless overridden.
 */
package app.feed;

import java.util.concurrent.TimeUnit;

public abstract class PendingSignInResult<R extends HasStatus> {
    public abstract R await(TimeUnit timeUnit);

    public abstract void cancel();

    public void setFailureCallback(PendingStatusCallback statusCallback) {
        throw new UnsupportedOperationException();
    }

    public abstract void setResultCallback(PendingResultCallback<? super R> resultCallback5);

    public abstract boolean isCanceled();
}
