/*
 * Carries a ConnectionResult and, through ConnectionTask.runIfCurrent, delivers it only while the
 * given state is still the coordinator's current one.
 */
package app.feed;

import com.google.android.gms.common.ConnectionResult;

/** Reports a connection failure to the connection source. */
public final class ConnectionFailedTask extends ConnectionTask {
    public final ConnectionLifecycle connectionSource;
    public final ConnectionResult result;

    public ConnectionFailedTask(ConnectionLifecycle connection, ApiClientConnectionState state, ConnectionResult result) {
        super(state);
        this.connectionSource = connection;
        this.result = result;
    }

    @Override
    public final void execute() {
        // Goes through the lifecycle object's connection field, so that listener receives the
        // stored result unchanged.
        this.connectionSource.connection.onConnectionFailed(this.result);
    }
}
