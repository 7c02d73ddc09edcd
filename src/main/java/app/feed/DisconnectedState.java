/*
 * State used while the client is disconnected: begin disconnects every client and clears the
 * granted scopes, connection events are ignored, and connect swaps in a new SignInConnection as
 * the coordinator's current state.
 */
package app.feed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

/** Manages state for ApiClientImpl when the client is disconnected. */
public final class DisconnectedState implements ApiClientConnectionState {
    public final ConnectionCoordinator connectionManager;

    public DisconnectedState(ConnectionCoordinator connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public final void connect() {
        this.connectionManager.lock.lock();
        try {
            // Built from the coordinator's package name, class name, options, per-API options,
            // lock and API instances, and stored before begin so that tasks checking the current
            // state already see it.
            this.connectionManager.connection = new SignInConnection(this.connectionManager, this.connectionManager.packageName, connectionManager.contextClassName, this.connectionManager.options, connectionManager.optionsByApi, connectionManager.lock, connectionManager.apiInstances);
            this.connectionManager.connection.begin();
            // wake up threads waiting on the condition
            this.connectionManager.condition.signalAll();
        }
        finally {
            this.connectionManager.lock.unlock();
        }
    }

    @Override
    public final void begin() {
        for (final ClientConnection client : this.connectionManager.clients.values()) {
            client.disconnect();
        }
        // Resets granted scopes so none from an earlier session remain.
        this.connectionManager.impl.grantedScopes = Collections.emptySet();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result, Api<?> api, boolean unknown) {
    }

    @Override
    public final boolean isConnected() {
        return false;
    }

    @Override
    public final <A extends Client, T extends ApiCallResult<? extends HasStatus, A>> T enqueue(T task) {
        // Calls queued before connecting are rejected with IllegalStateException.
        throw new IllegalStateException("");
    }
}
