/*
 * Combines two ConnectionCoordinator instances behind one ManagedConnection: authClient drives the
 * clients that require sign-in, and anonClient drives the rest. create splits clients, API maps
 * and callbacks between them, and executeOperation routes each call through clientsByApi. The two
 * callback objects record anonResult and authResult, and completeConnection turns that pair plus
 * state into one onConnected or onConnectionFailed report on connectionManager. The callbacks,
 * addPendingOperation, isConnected and cancelConnect take lock before touching the shared fields.
 */
package app.feed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

public final class CompositeGoogleApiClient implements ManagedConnection {
    public final Context appContext;
    public final Lock lock;
    public final Looper looper;
    public final ConnectionCoordinator anonClient;
    public final ConnectionCoordinator authClient;
    public final Map<ClientHolder<?>, ConnectionCoordinator> clientsByApi;
    /**
     * Backed by a WeakHashMap, so the set does not keep operations reachable.
     * cancelPendingOperations cancels each entry and then empties the set.
     */
    public final Set<ApiFilter> pendingOperations = Collections.newSetFromMap(new WeakHashMap());
    /**
     * Merged from anonClient's connection hints and handed to connectionManager when a full
     * connect succeeds.
     */
    public Bundle savedBundle;
    /**
     * A null value means that coordinator has not reported yet, and completeConnection acts only
     * once the results it needs are non-null.
     */
    public ConnectionResult anonResult = null;
    public ConnectionResult authResult = null;
    /**
     * Shared by both callback objects, so a suspension seen on one side suspends the other and the
     * disconnect is reported on the paired event.
     */
    public boolean pendingDisconnect = false;
    /**
     * Holds 2 during connect(), 1 while only authClient reconnects for a queued operation, and 0
     * after completion, failure or disconnect.
     */
    public int state = 0;
    public final ApiClientImpl connectionManager;
    /**
     * Supplies the sign-in intent in executeOperation, and is null when no client reports
     * isSignInClient.
     */
    public final ClientConnection signInClient;

    public CompositeGoogleApiClient(Context context, ApiClientImpl clientApi, Lock lock,
                                    Looper looper, AvailabilityChecker availability,
                                    Map<ClientHolder<?>, ClientConnection> signInClients,
                                    Map<ClientHolder<?>, ClientConnection> nonSignInClients,
                                    ClientOptions options,
                                    ApiClientBuilder<? extends SignInClientInterface, NoApiOptions> builder,
                                    ClientConnection signInClient,
                                    ArrayList<ConnectionCallbacksProxy> signInCallbacks,
                                    ArrayList<ConnectionCallbacksProxy> nonSignInCallbacks,
                                    Map<Api<?>, Boolean> enabledApis,
                                    Map<Api<?>, Boolean> disabledApis) {
        this.appContext = context;
        this.connectionManager = clientApi;
        this.lock = lock;
        this.looper = looper;
        this.signInClient = signInClient;
        // anonClient reports to AuthClientCallbacks, which writes anonResult, and authClient
        // reports to AnonClientCallbacks, which writes authResult. Only authClient gets the
        // options and the builder.
        this.anonClient = new ConnectionCoordinator(context, clientApi, lock, looper, availability,
            nonSignInClients, null, disabledApis, null, nonSignInCallbacks, new AuthClientCallbacks(this, (byte) 0));
        this.authClient = new ConnectionCoordinator(context, clientApi, lock, looper, availability,
            signInClients, options, enabledApis, builder, signInCallbacks, new AnonClientCallbacks(this, (byte) 0));
        PlayServicesArrayMap<ClientHolder<?>, ConnectionCoordinator> clientMap = new PlayServicesArrayMap();
        for (ClientHolder<?> clientKey : nonSignInClients.keySet()) {
            clientMap.put(clientKey, this.anonClient);
        }
        for (ClientHolder<?> clientKey : signInClients.keySet()) {
            clientMap.put(clientKey, this.authClient);
        }
        this.clientsByApi = Collections.unmodifiableMap(clientMap);
    }

    public static CompositeGoogleApiClient create(Context context, ApiClientImpl clientApi,
                                                  Lock lock, Looper looper, AvailabilityChecker availability,
                                                  Map<ClientHolder<?>, ClientConnection> clients,
                                                  ClientOptions options, Map<Api<?>, Boolean> disabledApis,
                                                  ApiClientBuilder<? extends SignInClientInterface, NoApiOptions> builder,
                                                  ArrayList<ConnectionCallbacksProxy> callbacks) {
        PlayServicesArrayMap<ClientHolder<?>, ClientConnection> signInClients = new PlayServicesArrayMap();
        PlayServicesArrayMap<ClientHolder<?>, ClientConnection> nonSignInClients = new PlayServicesArrayMap();
        ClientConnection signInClient = null;

        // Each client is placed by requiresSignIn. If several clients report isSignInClient, the
        // last one iterated is kept.
        for (Map.Entry<ClientHolder<?>, ClientConnection> entry : clients.entrySet()) {
            ClientConnection client = entry.getValue();
            if (client.isSignInClient()) {
                signInClient = client;
            }
            if (client.requiresSignIn()) {
                signInClients.put(entry.getKey(), client);
            } else {
                nonSignInClients.put(entry.getKey(), client);
            }
        }
        Preconditions.checkArgument(!signInClients.isEmpty(),
            "CompositeGoogleApiClient should not be used without any APIs that require sign-in.");

        PlayServicesArrayMap<Api<?>, Boolean> enabledApiMap = new PlayServicesArrayMap();
        PlayServicesArrayMap<Api<?>, Boolean> disabledApiMap = new PlayServicesArrayMap();

        // Each API follows its clientKey: sign-in keys go to enabledApiMap, other known keys go to
        // disabledApiMap, and a key in neither map throws. Callbacks are then split the same way
        // by their API.
        for (Api<?> api : disabledApis.keySet()) {
            ClientKey<?> clientKey = api.clientKey;
            if (signInClients.containsKey(clientKey)) {
                enabledApiMap.put(api, disabledApis.get(api));
            } else if (nonSignInClients.containsKey(clientKey)) {
                disabledApiMap.put(api, disabledApis.get(api));
            } else {
                throw new IllegalStateException("");
            }
        }

        ArrayList<ConnectionCallbacksProxy> signInCallbacks = new ArrayList();
        ArrayList<ConnectionCallbacksProxy> nonSignInCallbacks = new ArrayList();

        for (ConnectionCallbacksProxy callback : callbacks) {
            if (enabledApiMap.containsKey(callback.api)) {
                signInCallbacks.add(callback);
            } else if (disabledApiMap.containsKey(callback.api)) {
                nonSignInCallbacks.add(callback);
            } else {
                throw new IllegalStateException("");
            }
        }

        return new CompositeGoogleApiClient(context, clientApi, lock, looper, availability,
            signInClients, nonSignInClients, options, builder, signInClient,
            signInCallbacks, nonSignInCallbacks, enabledApiMap, disabledApiMap);
    }

    /**
     * Clearing both results makes the next completeConnection wait for fresh outcomes from both
     * coordinators.
     */
    public static void onDisconnected(CompositeGoogleApiClient api, int cause, boolean expected) {
        api.connectionManager.onConnectionStatusChanged(cause, expected);
        api.authResult = null;
        api.anonResult = null;
    }

    /**
     * In state 2, connectionManager receives the failure before queued operations are cancelled;
     * in state 1 they are only cancelled. state always ends at 0.
     */
    private final void handleFailure(ConnectionResult result) {
        switch (this.state) {
            case 1:
                cancelPendingOperations();
                break;
            case 2:
                this.connectionManager.onConnectionFailed(result);
                cancelPendingOperations();
                break;
            default:
                new Exception();
                break;
        }
        this.state = 0;
    }

    public static boolean hasSuccess(ConnectionResult result) {
        return result != null && result.isSuccess();
    }

    private boolean isConnecting() {
        this.lock.lock();
        try {
            return this.state == 2;
        } finally {
            this.lock.unlock();
        }
    }

    private final void cancelPendingOperations() {
        for (ApiFilter operation : this.pendingOperations) {
            operation.cancel();
        }
        this.pendingOperations.clear();
    }

    // Error code 4 means sign-in is required
    private final boolean isSignInRequired() {
        return this.authResult != null && this.authResult.getErrorCode() == 4;
    }

    /**
     * An unknown client key fails the precondition, and a key owned by anonClient runs there
     * directly. A sign-in key runs on authClient unless sign-in is required.
     */
    @Override
    public final <A extends Client, T extends ApiCallResult<? extends HasStatus, A>> T executeOperation(T operationResult) {
        ClientHolder<A> clientKey = operationResult.client;
        Preconditions.checkNotNull((ConnectionCoordinator) this.clientsByApi.get(clientKey),
            "GoogleApiClient is not configured to use the API required for this call.");
        
        if (!((ConnectionCoordinator) this.clientsByApi.get(clientKey)).equals(this.authClient)) {
            return this.anonClient.execute(operationResult);
        }
        
        // The operation is failed with status code 4, carrying a PendingIntent for the sign-in
        // client's sign-in intent and keyed by connectionManager's identity hash. With no sign-in
        // client the intent is null.
        if (isSignInRequired()) {
            PendingIntent intent = this.signInClient == null ? null :
                PendingIntent.getActivity(this.appContext,
                    System.identityHashCode(this.connectionManager),
                    this.signInClient.getSignInIntent(),
                    PendingIntentFlags.withImmutable(134217728));
            operationResult.setFailedStatus(new Status(4, null, intent));
            return operationResult;
        }
        
        return this.authClient.execute(operationResult);
    }

    /**
     * Clearing both results first stops outcomes from an earlier attempt from satisfying
     * completeConnection. State 2 makes completion report to connectionManager.
     */
    @Override
    public final void connect() {
        this.state = 2;
        this.pendingDisconnect = false;
        this.authResult = null;
        this.anonResult = null;
        this.anonClient.connect();
        this.authClient.connect();
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Each coordinator is dumped under its own label, indented two spaces deeper than prefix.
        writer.append(prefix).append("authClient").println(":");
        this.authClient.dump(String.valueOf(prefix).concat("  "), fd, writer, args);
        writer.append(prefix).append("anonClient").println(":");
        this.anonClient.dump(String.valueOf(prefix).concat("  "), fd, writer, args);
    }

    /**
     * Returns false without queuing when the client is neither connecting nor connected, or when
     * authClient is already connected. Otherwise authResult is cleared and authClient is
     * reconnected so its outcome decides completion. state goes from 0 to 1, while a running
     * connect keeps 2.
     */
    @Override
    public final boolean addPendingOperation(ApiFilter operation) {
        this.lock.lock();
        try {
            if (!isConnecting() && !isConnected() || this.authClient.isConnected()) {
                return false;
            }
            this.pendingOperations.add(operation);
            if (this.state == 0) {
                this.state = 1;
            }
            this.authResult = null;
            this.authClient.connect();
            return true;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Queued operations are cancelled only after both coordinators are disconnected.
     */
    @Override
    public final void disconnect() {
        this.authResult = null;
        this.anonResult = null;
        this.state = 0;
        this.anonClient.disconnect();
        this.authClient.disconnect();
        cancelPendingOperations();
    }

    /**
     * For example, anonResult success with authResult success or error 4 counts as connected and
     * reports onConnected with savedBundle in state 2. With another authResult failure, that
     * failure is reported and anonClient is disconnected. The exception is state 1, where queued
     * operations are only cancelled and state is kept.
     */
    public final void completeConnection() {
        if (hasSuccess(this.anonResult)) {
            if (hasSuccess(this.authResult) || isSignInRequired()) {
                switch (this.state) {
                    case 1:
                        cancelPendingOperations();
                        break;
                    case 2:
                        Objects.requireNonNull(this.connectionManager, "").onConnected(this.savedBundle);
                        cancelPendingOperations();
                        break;
                    default:
                        new AssertionError();
                        break;
                }
                this.state = 0;
                return;
            } else if (this.authResult != null) {
                if (this.state == 1) {
                    cancelPendingOperations();
                } else {
                    handleFailure(this.authResult);
                    this.anonClient.disconnect();
                }
                return;
            }
        }
        // anonClient failed while authClient succeeded, so authClient is dropped and anonResult is
        // reported.
        if (this.anonResult != null && hasSuccess(this.authResult)) {
            this.authClient.disconnect();
            handleFailure((ConnectionResult) Objects.requireNonNull(this.anonResult, ""));
        } else if (this.anonResult != null && this.authResult != null) {
            ConnectionResult failureResult = this.anonResult;
            if (this.authClient.priority < this.anonClient.priority) {
                failureResult = this.authResult;
            }
            handleFailure(failureResult);
        }
    }

    /**
     * anonClient must be connected. After that, authClient being connected, sign-in being
     * required, or state 1 each counts as connected.
     */
    @Override
    public final boolean isConnected() {
        boolean isAnonConnected = true;
        this.lock.lock();
        try {
            if (!this.anonClient.isConnected()) {
                return false;
            }
            if (this.authClient.isConnected() || isSignInRequired() || this.state == 1) {
                return isAnonConnected;
            }
            isAnonConnected = false;
            return isAnonConnected;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Setting authResult to error 4 makes completeConnection and isConnected treat the sign-in
     * side as sign-in required rather than as a failure. If a connect was running, completion is
     * re-run later on the looper through LockedResumeTask; otherwise queued operations are
     * cancelled at once.
     */
    @Override
    public final void cancelConnect() {
        this.lock.lock();
        try {
            boolean isConnecting = isConnecting();
            this.authClient.disconnect();
            this.authResult = new ConnectionResult(4);
            if (isConnecting) {
                new CallbackHandler(this.looper).post(new LockedResumeTask(this));
            } else {
                cancelPendingOperations();
            }
        } finally {
            this.lock.unlock();
        }
    }
}
