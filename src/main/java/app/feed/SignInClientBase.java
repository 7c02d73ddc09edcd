/*
 * Base for scope-aware Play services clients that keeps the account and scope set from
 * ClientOptions. The constructor taking ConnectionCallbacks casts its listeners to the base
 * callback types. The one taking ConnectionCallbacksBase rejects null callbacks and supplies the
 * shared ConnectionManager and GoogleApiAvailability.zab. The full constructor wraps each callback
 * in a forwarder and hands everything, with the session id, to BaseGmsClient.
 */
package app.feed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public abstract class SignInClientBase<T extends IInterface> extends BaseGmsClient<T> implements ClientConnection, ScopeProvider {
    public final Account account;
    public final Set<Scope> scopes;

    public SignInClientBase(Context context, Looper looper, int i, ClientOptions clientOptions, ConnectionCallbacksBase connectionCallbacksBase, ConnectionFailedCallback connectionFailedCallback) {
        this(context, looper, ConnectionManager.getInstance(context), GoogleApiAvailability.zab, i, clientOptions, (ConnectionCallbacksBase) Objects.requireNonNull(connectionCallbacksBase, ""), (ConnectionFailedCallback) Objects.requireNonNull(connectionFailedCallback, ""));
    }

    public SignInClientBase(Context context, Looper looper, int i, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The casts only succeed when the listeners also implement the base callback types;
        // otherwise a ClassCastException is thrown here.
        this(context, looper, i, clientOptions, (ConnectionCallbacksBase) connectionCallbacks, (ConnectionFailedCallback) onConnectionFailedListener);
    }

    public SignInClientBase(Context context, Looper looper, ConnectionManager connectionManager, GoogleApiAvailability googleApiAvailability, int i, ClientOptions clientOptions, ConnectionCallbacksBase connectionCallbacksBase, ConnectionFailedCallback connectionFailedCallback) {
        // A null callback is passed on as null rather than wrapped. Only the full constructor can
        // receive one, because the shorter ones reject null first.
        super(context, looper, connectionManager, googleApiAvailability, i, connectionCallbacksBase == null ? null : new ConnectionCallbacksForwarder(connectionCallbacksBase), connectionFailedCallback == null ? null : new ResultForwarder(connectionFailedCallback), clientOptions.logSessionId);
        this.account = clientOptions.account;
        Set<Scope> set = clientOptions.scopes;
        for (Scope scope : set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("");
            }
        }
        this.scopes = set;
    }

    @Override
    public final Set<Scope> getScopes() {
        // Scopes are exposed only when requiresScopes() is true, while getRequiredScopes below
        // returns the stored set regardless.
        if (requiresScopes()) {
            return this.scopes;
        }
        return Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set<Scope> getRequiredScopes() {
        return this.scopes;
    }
}
