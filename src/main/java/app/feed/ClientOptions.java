package app.feed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.Set;

/**
 * What every client of one API client is built with: the account (null for the default one), the
 * scopes asked for, the per-API options, the caller's package and context class, and the sign-in
 * options.
 */
public final class ClientOptions {
    public final Account account;
    public final Set<Scope> scopes;
    public final Map<Api<?>, ApiClientOptions> clientOptionsByApi;
    public final String packageName;
    public final String contextClassName;
    public final NoApiOptions signInOptions;
    /** The id of the logging session the clients report under; null when there is none. */
    public Integer logSessionId;

    public ClientOptions(Account account, Set<Scope> scopes, Map<Api<?>, ApiClientOptions> clientOptionsByApi,
                         String packageName, String contextClassName, NoApiOptions signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.clientOptionsByApi = clientOptionsByApi;
        this.packageName = packageName;
        this.contextClassName = contextClassName;
        this.signInOptions = signInOptions;
    }
}
