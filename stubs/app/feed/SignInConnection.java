package app.feed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.concurrent.locks.Lock;

/**
 * Plain stand-in for the connecting state of a ConnectionCoordinator, which connects the clients
 * and signs the user in: no sign-in service exists here, so no client connects and no sign-in
 * client is made. Once begun, the attempt ends at once as failed with code 4 (sign-in required):
 * the user stays signed out.
 */
public final class SignInConnection implements ApiClientConnectionState {
    public final ConnectionCoordinator coordinator;
    public final ClientOptions clientOptions;
    public final Lock lock;
    /** The client that signs the user in; none is made here, so it stays null. */
    public final SignInClientInterface signInClient = null;
    public boolean signedIn;
    public SignInAccountAccessor account;
    public boolean idToken;
    public boolean grantedScopes;

    public SignInConnection(ConnectionCoordinator coordinator, String packageName, String contextClassName,
                            ClientOptions options, Map<Api<?>, ApiClientOptions> optionsByApi, Lock lock,
                            Map<Api<?>, Boolean> apiInstances) {
        this.coordinator = coordinator;
        this.clientOptions = options;
        this.lock = lock;
    }

    /** Already connecting. */
    @Override
    public final void connect() {
    }

    @Override
    public final void begin() {
        continueConnecting();
    }

    /** No client is connected, so there is nothing to suspend. */
    @Override
    public final void onConnectionSuspended(int cause) {
    }

    /** No client connects here, so no connection event comes. */
    @Override
    public final void onConnected(Bundle connectionHint) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result, Api<?> api, boolean unknown) {
        reportFailure(result);
    }

    @Override
    public final boolean isConnected() {
        return false;
    }

    /** Calls cannot wait for a connection that never comes: each fails with code 17 (not connected). */
    @Override
    public final <A extends Client, T extends ApiCallResult<? extends HasStatus, A>> T enqueue(T task) {
        task.setFailedStatus(new Status(17));
        return task;
    }

    /**
     * Whether a response belongs to the request step given. No request is ever sent here, so no
     * response is current.
     */
    public final boolean isCurrentRequest(int step) {
        return false;
    }

    /** A failure is never retried: nothing here could make a retry succeed. */
    public final boolean shouldRetry(ConnectionResult result) {
        return false;
    }

    /** Drops the sign-in outcome of this attempt. */
    public final void disconnect() {
        this.signedIn = false;
        this.account = null;
    }

    /** No client ever finishes connecting, so the attempt ends with the user signed out. */
    public final void continueConnecting() {
        reportFailure(new ConnectionResult(4));
    }

    public final void reportFailure(ConnectionResult result) {
        this.coordinator.onConnectionFailed(result);
    }
}
