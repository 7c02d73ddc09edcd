package app.feed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** The account a sign-in client acts for and the scopes it asks for. */
public interface ScopeProvider {
    Set<Scope> getScopes();

    Account getAccount();

    Set<Scope> getRequiredScopes();
}
