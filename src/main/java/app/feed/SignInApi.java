/*
 * Scope type that also supplies a GoogleSignInAccount through getSignInAccount.
 */
package app.feed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public abstract interface SignInApi extends ScopeA
{
     GoogleSignInAccount getSignInAccount();
}
