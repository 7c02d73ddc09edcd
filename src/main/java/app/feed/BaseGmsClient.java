package app.feed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.zzj;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A client of one Play services API. connect binds the service broker (state 2, or 3 for the
 * local fallback), asks it for the API's binder and turns that into the service interface
 * (state 4); disconnect unbinds (state 1); a suspension passes through state 5. Every step is
 * posted to the client's ClientHandler tagged with the connection generation, so steps of an
 * earlier connection are recognised as stale.
 */
public abstract class BaseGmsClient<T extends IInterface> {
    public final Context context;
    public final ConnectionManager connectionManager;
    public final GoogleApiAvailability availability;
    public final ClientHandler handler;
    /** Guards serviceBroker. */
    public final Object connectionLock = new Object();
    /** Guards state, serviceInterface and serviceConnection. */
    public final Object stateLock = new Object();
    public final int serviceId;
    public final GmsClientConnectionCallbacks connectionCallbacks;
    public final ConnectionFailedListener failureListener;
    /** The logging session the client reports under; null when there is none. */
    public final Integer logSessionId;
    /** Incremented by each disconnect; messages carry the value they were posted under. */
    public final AtomicInteger connectionGeneration = new AtomicInteger(0);
    /** The same counter, under the name the handler reads. */
    public final AtomicInteger currentConnectionId = connectionGeneration;

    public ServiceBroker serviceBroker;
    public ClientServiceConnection serviceConnection;
    /** The callbacks the latest connect was given. */
    public ProgressCallbacks progressCallbacks;
    /** Where binding progress is reported: to the callbacks the latest connect was given. */
    public final ProgressCallbacks failureCallbacks = new ProgressCallbacks() {
        @Override
        public void onFailure(ConnectionResult result) {
            progressCallbacks.onFailure(result);
        }
    };
    public T serviceInterface;
    public int state = 1;
    public ConnectionResult connectionResult;
    public boolean usingFallback;
    public volatile zzj connectionInfo;
    public int suspendCause;
    public long suspendTime;
    public int failedStatus;
    public long failedTime;

    public BaseGmsClient(Context context, Looper looper, ConnectionManager connectionManager, GoogleApiAvailability availability, int serviceId,
            GmsClientConnectionCallbacks connectionCallbacks, ConnectionFailedListener failureListener, Integer logSessionId) {
        this.context = Preconditions.checkNotNull(context, "Context must not be null");
        Preconditions.checkNotNull(looper, "Looper must not be null");
        this.connectionManager = Preconditions.checkNotNull(connectionManager, "Supervisor must not be null");
        this.availability = Preconditions.checkNotNull(availability, "API availability must not be null");
        this.handler = new ClientHandler(this, looper);
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.failureListener = failureListener;
        this.logSessionId = logSessionId;
    }

    /** The interface descriptor of the API's binder. */
    public abstract String getServiceDescriptor();

    /** The action that binds the API's service. */
    public abstract String getStartServiceAction();

    /** The API's binder as its interface: a local object directly, a remote one wrapped. */
    public abstract T createServiceInterface(IBinder binder);

    public String getStartServicePackage() {
        return "com.google.android.gms";
    }

    /** The lowest Play services version the API needs. */
    public int getMinApkVersion() {
        return 12451000;
    }

    /** The version availability is checked against, as the API client identifies this client. */
    public final int getClientId() {
        return getMinApkVersion();
    }

    /** Whether this client performs the sign-in itself; none does here. */
    public boolean isSignInClient() {
        return false;
    }

    /** Whether the API works only for a signed-in account; such a client sends its scopes. */
    public boolean requiresSignIn() {
        return false;
    }

    public final boolean requiresScopes() {
        return requiresSignIn();
    }

    /** The intent that starts the API's sign-in; only sign-in APIs have one. */
    public Intent getServiceIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    public final Intent getSignInIntent() {
        return getServiceIntent();
    }

    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    /** The account a sign-in API acts for; null for the default one. */
    public Account getAccount() {
        return null;
    }

    /** Whether the client asks the service for its telemetry configuration. */
    public boolean isTelemetryEnabled() {
        return false;
    }

    /** Remembers the failure for the subclass; the listeners have already been told. */
    public void onConnectionFailure(ConnectionResult result) {
        this.failedStatus = result.getErrorCode();
        this.failedTime = System.currentTimeMillis();
    }

    public final boolean isConnected() {
        synchronized (stateLock) {
            return state == 4;
        }
    }

    public final boolean isConnecting() {
        synchronized (stateLock) {
            return state == 2 || state == 3;
        }
    }

    /** Starts binding; callbacks hear how it went. */
    public void connect(ProgressCallbacks callbacks) {
        this.progressCallbacks = Preconditions.checkNotNull(callbacks, "Connection progress callbacks cannot be null.");
        setState(this, 2, null);
    }

    /** Drops the connection; steps still queued for it become stale. */
    public void disconnect() {
        connectionGeneration.incrementAndGet();
        synchronized (connectionLock) {
            serviceBroker = null;
        }
        setState(this, 1, null);
    }

    /** The connected service interface; throws while not connected. */
    public final T getService() throws DeadObjectException {
        synchronized (stateLock) {
            if (state == 5) {
                throw new DeadObjectException();
            }
            if (state != 4) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
            return Preconditions.checkNotNull(serviceInterface, "Client is connected but service is null");
        }
    }

    public static void setState(BaseGmsClient client, int state) {
        setState(client, state, null);
    }

    /**
     * Moves to state, holding iface only in state 4. State 1 unbinds; states 2 and 3 bind anew
     * (3 the app's local service), and a failed bind is reported as status 16.
     */
    public static void setState(BaseGmsClient client, int state, IInterface iface) {
        Preconditions.checkArgument((state == 4) == (iface != null));
        synchronized (client.stateLock) {
            client.state = state;
            client.serviceInterface = iface;
            if (state == 1) {
                if (client.serviceConnection != null) {
                    client.connectionManager.unbindService(client.getStartServiceAction(), client.getStartServicePackage(), ConnectionManager.clientVersion, client.serviceConnection, false);
                    client.serviceConnection = null;
                }
            } else if (state == 2 || state == 3) {
                if (client.serviceConnection != null) {
                    client.connectionManager.unbindService(client.getStartServiceAction(), client.getStartServicePackage(), ConnectionManager.clientVersion, client.serviceConnection, false);
                    client.connectionGeneration.incrementAndGet();
                }
                int generation = client.connectionGeneration.get();
                client.serviceConnection = new ClientServiceConnection(client, generation);
                String packageName = state == 3 ? client.context.getPackageName() : client.getStartServicePackage();
                GmsServiceBindKey key = new GmsServiceBindKey(client.getStartServiceAction(), packageName, ConnectionManager.clientVersion, false);
                if (!client.connectionManager.bind(key, client.serviceConnection, client.context.getClass().getName())) {
                    client.notifyServiceConnected(16, generation);
                }
            }
        }
    }

    /** Moves from state from to state to; false when the client is no longer in state from. */
    public static boolean trySetState(BaseGmsClient client, int from, int to, IInterface iface) {
        synchronized (client.stateLock) {
            if (client.state != from) {
                return false;
            }
            setState(client, to, iface);
            return true;
        }
    }

    /** The service bound without a binder: the fallback reports code 5, otherwise code 4, both with status 16. */
    public static void handleNullBinding(BaseGmsClient client) {
        int what;
        synchronized (client.stateLock) {
            if (client.state == 3) {
                client.usingFallback = true;
                what = 5;
            } else {
                what = 4;
            }
        }
        client.handler.sendMessage(client.handler.obtainMessage(what, client.connectionGeneration.get(), 16));
    }

    /** The broker's binding finished with statusCode. */
    public final void notifyServiceConnected(int statusCode, int generation) {
        handler.sendMessage(handler.obtainMessage(7, generation, -1, new DisconnectTask(this, statusCode)));
    }

    /** The broker answered getService: binder is the API's service when statusCode is 0. */
    public final void onPostInitComplete(int statusCode, IBinder binder, Bundle params, int generation) {
        handler.sendMessage(handler.obtainMessage(1, generation, -1, new BinderCheckTask(this, statusCode, binder, params)));
    }

    /**
     * Asks the broker for the API's binder, for the account behind accountAccessor (a sign-in
     * API's account, the default one when it has none) and the scopes granted; the answer comes
     * back through PostInitCallback.
     */
    public void setAccountAndScopes(Object accountAccessor, Set<?> scopes) {
        Account account = null;
        IBinder accessorBinder = null;
        if (requiresSignIn()) {
            account = getAccount() != null ? getAccount() : new Account("<<default account>>", "com.google");
            if (accountAccessor instanceof IInterface) {
                accessorBinder = ((IInterface) accountAccessor).asBinder();
            }
        }
        GetServiceRequest request = new GetServiceRequest(6, serviceId, getMinApkVersion(), context.getPackageName(), accessorBinder,
                scopes == null ? GetServiceRequest.L : scopes.toArray(new Scope[0]), new Bundle(), account,
                GetServiceRequest.LB, GetServiceRequest.LB, true, 0, isTelemetryEnabled(), null);
        try {
            synchronized (connectionLock) {
                if (serviceBroker != null) {
                    serviceBroker.getService(new PostInitCallback(this, connectionGeneration.get()), request);
                }
            }
        } catch (DeadObjectException e) {
            handler.sendMessage(handler.obtainMessage(6, connectionGeneration.get(), 3));
        } catch (SecurityException e) {
            throw e;
        } catch (RemoteException | RuntimeException e) {
            onPostInitComplete(8, null, null, connectionGeneration.get());
        }
    }

    /**
     * Hears how binding went: on success the API's binder is requested, otherwise the failure
     * listener is told.
     */
    public class ProgressCallbacks {
        public void onFailure(ConnectionResult result) {
            if (result.isSuccess()) {
                setAccountAndScopes(null, requiresScopes() ? getScopes() : Collections.<Scope>emptySet());
            } else if (failureListener != null) {
                failureListener.onConnectionFailed(result);
            }
        }
    }
}
