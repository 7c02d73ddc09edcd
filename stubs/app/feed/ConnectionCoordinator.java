package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * Plain stand-in for the coordinator that connects one group of API clients through its current
 * connection state: no sign-in service exists here, so a connect begins a SignInConnection that
 * fails at once, the coordinator falls back to DisconnectedState and the failure goes to events.
 * It never reaches a connected state.
 */
public final class ConnectionCoordinator {
    public final Lock lock;
    /** Signalled whenever the current state is replaced. */
    public final Condition condition;
    public final ApiClientImpl impl;
    public final Map<ClientHolder<?>, ClientConnection> clients;
    public final ClientOptions options;
    public final String packageName;
    public final String contextClassName;
    public final Map<Api<?>, ApiClientOptions> optionsByApi;
    public final Map<Api<?>, Boolean> apiInstances;
    /** Message 1 runs a ConnectionTask on the looper; message 2 rethrows a RuntimeException there. */
    public final Handler handler;
    private final ConnectionEvents events;
    /** Failures here carry no priority, so every coordinator ranks alike. */
    public final int priority = 0;
    public volatile ApiClientConnectionState connection;

    public ConnectionCoordinator(Context context, ApiClientImpl impl, Lock lock, Looper looper,
                                 AvailabilityChecker availability, Map<ClientHolder<?>, ClientConnection> clients,
                                 ClientOptions options, Map<Api<?>, Boolean> apiInstances,
                                 ApiClientBuilder<? extends SignInClientInterface, NoApiOptions> builder,
                                 ArrayList<ConnectionCallbacksProxy> callbacks, ConnectionEvents events) {
        this.impl = impl;
        this.lock = lock;
        this.condition = lock.newCondition();
        this.clients = clients;
        this.options = options;
        this.packageName = options == null ? null : options.packageName;
        this.contextClassName = options == null ? null : options.contextClassName;
        this.optionsByApi = options == null ? null : options.clientOptionsByApi;
        this.apiInstances = apiInstances;
        this.events = events;
        this.handler = new CallbackHandler(looper, message -> {
            switch (message.what) {
                case 1:
                    ((ConnectionTask) message.obj).runIfCurrent(this);
                    return true;
                case 2:
                    throw (RuntimeException) message.obj;
                default:
                    return false;
            }
        });
        this.connection = new DisconnectedState(this);
    }

    public final <A extends Client, T extends ApiCallResult<? extends HasStatus, A>> T execute(T task) {
        this.lock.lock();
        try {
            return this.connection.enqueue(task);
        } finally {
            this.lock.unlock();
        }
    }

    public final void connect() {
        this.lock.lock();
        try {
            this.connection.connect();
        } finally {
            this.lock.unlock();
        }
    }

    public final void disconnect() {
        this.lock.lock();
        try {
            enterDisconnected();
        } finally {
            this.lock.unlock();
        }
    }

    /** No connected state exists here. */
    public final boolean isConnected() {
        return false;
    }

    public final void onConnectionSuspended(int cause) {
        this.lock.lock();
        try {
            this.connection.onConnectionSuspended(cause);
        } finally {
            this.lock.unlock();
        }
    }

    /** Runs the task on the looper, under the lock and only while its state is still current. */
    public final void enqueue(ConnectionTask task) {
        this.handler.sendMessage(this.handler.obtainMessage(1, task));
    }

    /** Ends the current attempt: back to DisconnectedState, then events hears the failure. */
    public final void onConnectionFailed(ConnectionResult result) {
        this.lock.lock();
        try {
            enterDisconnected();
            this.events.onConnectionFailed(result);
        } finally {
            this.lock.unlock();
        }
    }

    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("state=").println(this.connection.getClass().getSimpleName());
    }

    private void enterDisconnected() {
        this.connection = new DisconnectedState(this);
        this.connection.begin();
        this.condition.signalAll();
    }
}
