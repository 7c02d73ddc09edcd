package app.feed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * One step of a client's connection, posted to its ClientHandler: with status 0 it tries to
 * complete the step, otherwise (or when that fails, as status 8) the client drops back to state 1
 * and the step reports the failure, with the resolution the service put in extras if any.
 */
public abstract class GmsClientConnectionTask extends CallbackMessage<Boolean> {
    public final BaseGmsClient owner;
    public final int statusCode;
    public final Bundle extras;

    public GmsClientConnectionTask(BaseGmsClient owner, int statusCode, Bundle extras) {
        super(Boolean.TRUE);
        this.owner = owner;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    public abstract void onFailure(ConnectionResult result);

    /** Completes the step; false when it could not. */
    public abstract boolean attemptHandle();

    @Override
    protected final void onDeliver(Boolean listener) {
        if (statusCode == 0) {
            if (!attemptHandle()) {
                BaseGmsClient.setState(owner, 1, null);
                onFailure(new ConnectionResult(8, null));
            }
            return;
        }
        BaseGmsClient.setState(owner, 1, null);
        PendingIntent resolution = extras != null ? (PendingIntent) extras.getParcelable("pendingIntent") : null;
        onFailure(new ConnectionResult(statusCode, resolution));
    }

    /** A step of a dropped connection has nothing to undo. */
    @Override
    protected final void onDeliverFailed() {
    }
}
