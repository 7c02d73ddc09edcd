/*
 * Collects the context, looper, scopes, per-API options and listeners, which build then turns into
 * an ApiClientImpl. build creates one client connection per added API and keys each by its client
 * key. It allows at most one API whose client requires sign-in and registers the result in
 * ApiClient.instances. When a non-negative clientId is set, it hands the client to
 * AutoManageHelper, which may connect it at once.
 */
package app.feed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/** Helper class to build an instance of ApiClient. */
public final class GoogleApiClientBuilder {
    public final Context context;
    public LifecycleActivityHost lifecycleFragment;
    public Looper looper;
    public String packageName;
    public String contextClassName;
    public final Set<Scope> scopes = new HashSet<>();
    public final Set<Scope> requiredScopes = new HashSet<>();
    public final Map<Api<?>, ApiClientOptions> clientOptionsByApi = new PlayServicesArrayMap<>();
    public final Map<Api<?>, ScopeRoot> apiInstances = new PlayServicesArrayMap<>();
    /**
     * A negative id, the default, keeps build from putting the client under AutoManageHelper.
     */
    public int clientId = -1;
    public OnConnectionFailedListener connectionFailedListener;
    public GoogleApiAvailability availability = GoogleApiAvailability.zab;
    public ApiClientBuilder<? extends SignInClientInterface, NoApiOptions> clientFactory = SignIn.CLIENT_BUILDER;
    public final ArrayList<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    public final ArrayList<OnConnectionFailedListener> connectionFailedListeners = new ArrayList<>();

    public GoogleApiClientBuilder(Context context) {
        this.context = context;
        // Defaults come from the context, so callbacks run on the main looper unless looper is
        // changed before build.
        this.looper = context.getMainLooper();
        this.packageName = context.getPackageName();
        this.contextClassName = context.getClass().getName();
    }

    /**
     * The listener goes through Preconditions.check before it is stored; returns this for
     * chaining.
     */
    public final GoogleApiClientBuilder addConnectionCallbacks(ConnectionCallbacks listener) {
        Preconditions.check(listener, "Listener must not be null");
        this.connectionCallbacks.add(listener);
        return this;
    }

    public final ApiClient build() {
        // build needs at least one entry in apiInstances; an empty builder fails here.
        Preconditions.check(!this.apiInstances.isEmpty(), "must call addApi() to add at least one API");

        NoApiOptions defaultOptions = NoApiOptions.INSTANCE;
        // When SignIn.API was added, its stored options replace the NoApiOptions.INSTANCE default.
        if (this.apiInstances.containsKey(SignIn.API)) {
            defaultOptions = (NoApiOptions) this.apiInstances.get(SignIn.API);
        }

        final ClientOptions options = new ClientOptions(null, this.scopes, this.clientOptionsByApi, this.packageName, this.contextClassName, defaultOptions);
        Api match = null;
        final Map clientOptions = options.clientOptionsByApi;
        final PlayServicesArrayMap supportsSignIn = new PlayServicesArrayMap<>();
        final PlayServicesArrayMap clients = new PlayServicesArrayMap<>();
        final ArrayList<ConnectionCallbacksProxy> pendingConnections = new ArrayList<>();

        Object clientInstance;

        for (final Api api : this.apiInstances.keySet()) {
            clientInstance = this.apiInstances.get(api);
            // An API counts as needing sign-in when clientOptionsByApi holds options for it; the
            // flag is recorded per API.
            final boolean needsSignIn = clientOptions.get(api) != null;
            supportsSignIn.put(api, needsSignIn);
            // The proxy is passed twice, as both the connection callbacks and the failure listener
            // of the new client.
            final ConnectionCallbacksProxy connection = new ConnectionCallbacksProxy(api, needsSignIn);
            pendingConnections.add(connection);
            final ApiClientBuilder builder = (ApiClientBuilder) Objects.requireNonNull(api.clientBuilder, "");
            final ClientConnection client = builder.createClientWithOptions(this.context, this.looper, options, clientInstance, connection, connection);
            clients.put(api.clientKey, client);
            // For example, adding two APIs whose clients both return true from requiresSignIn
            // throws on the second one; a single such API is remembered in match.
            if (client.requiresSignIn()) {
                // Only one API that requires sign-in may be added
                if (match != null) {
                    final String name = api.name;
                    final String name3 = match.name;
                    String.valueOf(name);
                    String.valueOf(name3);
                    throw new IllegalStateException("");
                }
                match = api;
            }
        }
        if (match != null) {
            Preconditions.check(true, "Must not set an account in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead", match.name);
            // With a sign-in API present, scopes must equal requiredScopes or the check below
            // rejects the configuration.
            final boolean b3 = this.scopes.equals(this.requiredScopes);
            Preconditions.check(b3, "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", match.name);
        }
        // The last constructor values are the count from ApiClientImpl.countClients over all
        // created clients and the list of per-API proxies.
        final ApiClient client2 = new ApiClientImpl(this.context, new ReentrantLock(), this.looper, options, this.availability, this.clientFactory, supportsSignIn, this.connectionCallbacks, this.connectionFailedListeners, clients, this.clientId, ApiClientImpl.countClients(clients.values(), true), pendingConnections);
        // Adding happens while holding the shared set's monitor, because the set itself is not
        // synchronized.
        synchronized (ApiClient.instances) {
            ApiClient.instances.add(client2);
        }
        if (this.clientId >= 0) {
            final AutoManageHelper instance2 = AutoManageHelper.getInstance(this.lifecycleFragment);
            final int clientId = this.clientId;
            final OnConnectionFailedListener connectionFailedListener = this.connectionFailedListener;
            Preconditions.check(client2, "GoogleApiClient instance cannot be null");
            // Each id may be managed only once per helper, so a second build with the same id
            // fails this check.
            Preconditions.checkArgument(instance2.managedClients.indexOfKey(clientId) < 0, new StringBuilder(54).append("Already managing a GoogleApiClient with id ").append(clientId).toString());
            clientInstance = instance2.failure.get();
            final AutoManageListener autoManageListener = new AutoManageListener(instance2, clientId, client2, connectionFailedListener);
            client2.registerConnectionFailedListener(autoManageListener);
            instance2.managedClients.put(clientId, autoManageListener);
            // For example, with clientId 0, a started helper and no stored failure, the client
            // connects immediately; otherwise connecting is left to the helper.
            if (instance2.started && clientInstance == null) {
                client2.connect();
            }
        }
        return client2;
    }
}
