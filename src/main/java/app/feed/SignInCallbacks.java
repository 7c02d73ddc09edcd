/*
 * Binder interface exposing sign-out and revoke-access operations.
 */
package app.feed;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
    void signOut();

    void revokeAccess();
}
