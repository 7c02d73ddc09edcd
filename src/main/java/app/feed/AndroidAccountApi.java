/*
 * Scope type that also supplies an android.accounts.Account through getAccount.
 */
package app.feed;

import android.accounts.Account;

public abstract interface AndroidAccountApi extends ScopeA, ScopeB
{
     Account getAccount();

}
