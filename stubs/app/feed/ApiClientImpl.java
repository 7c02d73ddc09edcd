package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Plain stand-in for the ApiClient that GoogleApiClientBuilder builds: no sign-in service exists here,
 * so it holds no connection. connect() ends, on the client's looper, with the failure code 4
 * (sign-in required) told to the failure listeners: the user stays signed out.
 */
public final class ApiClientImpl extends ApiClient {
    private final Lock lock;
    private final Handler handler;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> connectionFailedListeners;
    /** The scopes granted to the clients; none until a sign-in grants some. */
    public Set<Scope> grantedScopes = Collections.emptySet();

    public ApiClientImpl(Context context, Lock lock, Looper looper, ClientOptions options,
                         GoogleApiAvailability availability,
                         ApiClientBuilder<? extends SignInClientInterface, NoApiOptions> clientFactory,
                         Map<Api<?>, Boolean> supportsSignIn, List<ConnectionCallbacks> connectionCallbacks,
                         List<OnConnectionFailedListener> connectionFailedListeners,
                         Map<ClientHolder<?>, ClientConnection> clients, int clientId, int signInClients,
                         ArrayList<ConnectionCallbacksProxy> pendingConnections) {
        this.lock = lock;
        this.handler = new CallbackHandler(looper);
        this.connectionCallbacks = new ArrayList<>(connectionCallbacks);
        this.connectionFailedListeners = new ArrayList<>(connectionFailedListeners);
    }

    /** The number of the given clients whose requiresSignIn() equals requiresSignIn. */
    public static int countClients(Collection<ClientConnection> clients, boolean requiresSignIn) {
        int count = 0;
        for (ClientConnection client : clients) {
            if (client.requiresSignIn() == requiresSignIn) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final void connect() {
        this.handler.post(() -> onConnectionFailed(new ConnectionResult(4)));
    }

    /** No connection is held, so there is nothing to close. */
    @Override
    public final void disconnect() {
    }

    @Override
    public final boolean isConnected() {
        return false;
    }

    /** This client is never managed for an activity, so there is nothing to stop. */
    @Override
    public final void addListener(FragmentActivity listener) {
    }

    @Override
    public final void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        this.lock.lock();
        try {
            this.connectionFailedListeners.add(listener);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        this.lock.lock();
        try {
            this.connectionFailedListeners.remove(listener);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("connected=").println(isConnected());
    }

    /** Tells every connection callback that the connection came up. */
    public final void onConnected(Bundle connectionHint) {
        for (ConnectionCallbacks callbacks : copyOf(this.connectionCallbacks)) {
            callbacks.onConnected(connectionHint);
        }
    }

    /** Tells every connection callback that the connection was suspended for cause. */
    public final void onConnectionStatusChanged(int cause, boolean expected) {
        for (ConnectionCallbacks callbacks : copyOf(this.connectionCallbacks)) {
            callbacks.onConnectionSuspended(cause);
        }
    }

    /** Tells every failure listener that the connection attempt failed with result. */
    public final void onConnectionFailed(ConnectionResult result) {
        for (OnConnectionFailedListener listener : copyOf(this.connectionFailedListeners)) {
            listener.onConnectionFailed(result);
        }
    }

    /** A copy taken under the lock, so listeners may unregister while being told. */
    private <T> List<T> copyOf(List<T> list) {
        this.lock.lock();
        try {
            return new ArrayList<>(list);
        } finally {
            this.lock.unlock();
        }
    }
}
