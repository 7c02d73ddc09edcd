/*
 * Runs under the connection lock and computes the scope set for the session. It stores that set on
 * ApiClientImpl and passes it, with the connection's account, to each pending client.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ScopeCallbackTask extends LockedRunnable {
    public final ArrayList<ClientConnection> pendingCallbacks;
    public final SignInConnection client2;

    /**
     * Elements must be ClientConnection instances, since doWork iterates over them as such.
     */
    public ScopeCallbackTask(final SignInConnection client, final ArrayList list) {
        super(client, (byte)0);
        this.client2 = client;
        this.pendingCallbacks = list;
    }

    @Override
    public final void doWork() {
        Object scopes;
        final ApiClientImpl impl = this.client2.coordinator.impl;
        if (this.client2.clientOptions == null) {
            // Without client options, no scopes are granted.
            scopes = Collections.emptySet();
        } else {
            // Start from the scopes of the client options
            scopes = new HashSet<>(this.client2.clientOptions.scopes);
            final Map clientOptions = this.client2.clientOptions.clientOptionsByApi;
            // Add the scopes of every API whose client key the coordinator does not hold
            for (final Api it : (Set<Api>) clientOptions.keySet()) {
                if (!this.client2.coordinator.clients.containsKey(it.clientKey)) {
                    ((HashSet) scopes).addAll(((ApiClientOptions) clientOptions.get(it)).scopes);
                }
            }
        }
        // Example: option scopes {a} plus an API with scopes {b} whose client key the coordinator
        // lacks gives {a, b}; each pending client receives that same set.
        impl.grantedScopes = (Set) scopes;
        for (ClientConnection client : this.pendingCallbacks) {
            client.setAccountAndScopes(this.client2.account, this.client2.coordinator.impl.grantedScopes);
        }
    }
}
