/*
 * Receives the sign-in response on the binder side and queues it for the connection without
 * keeping that connection reachable.
 */
package app.feed;

import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class WeakResponseHandler extends SignInCallbacksAdapter {
    public final WeakReference<SignInConnection> clientRef;

    public WeakResponseHandler(final SignInConnection connectionState) {
        this.clientRef = new WeakReference<SignInConnection>(connectionState);
    }

    @Override
    public final void onResponse(final zak wrapper) {
        final SignInConnection client = this.clientRef.get();
        // If the connection has been garbage collected, the response is dropped.
        if (client == null) {
            return;
        }
        // The client serves as both task state and target, so the task runs only while it is still
        // current.
        client.coordinator.enqueue(new SignInResponseTask(client, client, wrapper));
    }
}
