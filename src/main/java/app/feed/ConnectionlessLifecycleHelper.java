/*
 * Ties a ConnectionlessHelper to an activity's lifecycle. It adds itself to the host under its
 * tag, registers with the helper on start and resume while keys are pending, and detaches on stop.
 * Error reports and resolutions are forwarded to the helper.
 */
package app.feed;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class ConnectionlessLifecycleHelper extends LifecycleFragmentHelper {
    public final ArraySet<ApiKey<?>> pendingKeys = new ArraySet();
    public final ConnectionlessHelper lifecycleHelper;

    public ConnectionlessLifecycleHelper(LifecycleActivityHost activityHost, ConnectionlessHelper manager) {
        super(activityHost, GoogleApiAvailability.zab);
        this.lifecycleHelper = manager;
        this.host.addCallback("ConnectionlessLifecycleHelper", this);
    }

    private final void notifyIfPending() {
        if (!this.pendingKeys.isEmpty()) {
            this.lifecycleHelper.register(this);
        }
    }

    @Override
    public final void onError(ConnectionResult result, int errorCode) {
        this.lifecycleHelper.reportError(result, errorCode);
    }

    @Override
    public final void onResume() {
        super.onResume();
        notifyIfPending();
    }

    @Override
    public final void onStart() {
        super.onStart();
        notifyIfPending();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ConnectionlessHelper handler = this.lifecycleHelper;
        // Only the helper's current instance clears it, under the helper's static lock, so
        // stopping a stale instance does not wipe a newer one's pending state.
        synchronized (ConnectionlessHelper.lock) {
            if (handler.current == this) {
                handler.current = null;
                handler.pending.clear();
            }
        }
    }

    @Override
    public final void onErrorResolved() {
        this.lifecycleHelper.unregister();
    }
}
