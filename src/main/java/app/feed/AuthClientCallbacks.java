/*
 * Handles events from the anonClient coordinator under the owner's lock. Outcomes go into
 * anonResult and connection hints into savedBundle, and then completeConnection decides the
 * combined result.
 */
package app.feed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class AuthClientCallbacks implements ConnectionEvents {
    public final CompositeGoogleApiClient owner;

    public AuthClientCallbacks(CompositeGoogleApiClient owner, byte b) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionStatusChanged(int cause, boolean expected) {
        this.owner.lock.lock();
        try {
            // A suspension is passed to authClient only when no disconnect is pending and
            // authResult is a success. Otherwise the flag is cleared and the disconnect is
            // reported, which also clears both results.
            if (!this.owner.pendingDisconnect && this.owner.authResult != null && this.owner.authResult.isSuccess()) {
                this.owner.pendingDisconnect = true;
                this.owner.authClient.onConnectionSuspended(cause);
                return;
            }
            this.owner.pendingDisconnect = false;
            CompositeGoogleApiClient.onDisconnected(this.owner, cause, expected);
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle arg) {
        this.owner.lock.lock();
        try {
            // The first hint bundle is kept as is, later non-null bundles are copied into it, and
            // a null hint adds nothing.
            if (this.owner.savedBundle == null) {
                this.owner.savedBundle = arg;
            } else if (arg != null) {
                this.owner.savedBundle.putAll(arg);
            }
            this.owner.anonResult = ConnectionResult.RESULT_SUCCESS;
            this.owner.completeConnection();
        } finally {
            this.owner.lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult arg) {
        this.owner.lock.lock();
        try {
            this.owner.anonResult = arg;
            this.owner.completeConnection();
        } finally {
            this.owner.lock.unlock();
        }
    }
}
