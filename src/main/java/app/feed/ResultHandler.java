/*
 * Posts a result together with its callback as one message, so the callback runs on the handler's
 * looper; it also handles timeout messages for pending results.
 */
package app.feed;

import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;

/** Internal CallbackHandler used for dispatching callbacks from PendingResults. */
public final class ResultHandler<R extends HasStatus> extends CallbackHandler {
    public ResultHandler(Looper looper) {
        super(looper);
    }

    public ResultHandler() {
        super(Looper.getMainLooper());
    }

    public final void sendResult(PendingResultCallback<? super R> listener, R result) {
        // A null listener fails here, on the caller's thread, before any message is queued.
        sendMessage(obtainMessage(1, new Pair<>(Objects.requireNonNull(listener, ""), result)));
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                final Pair<PendingResultCallback<? super R>, R> pair = (Pair) msg.obj;
                final PendingResultCallback callback = (PendingResultCallback) pair.first;
                final HasStatus result = (HasStatus) pair.second;
                try {
                    callback.onResult(result);
                    return;
                }
                catch (RuntimeException ex) {
                    // A runtime exception from the callback propagates out of handleMessage on the
                    // looper thread.
                    throw ex;
                }
            case 2:
                ((BasePendingResult) msg.obj).LBL(Status.RESULT_TIMEOUT);
                return;
            default:
                new Exception();
        }
    }
}
