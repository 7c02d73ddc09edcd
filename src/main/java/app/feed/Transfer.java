/*
 * Represents an outgoing transfer to an endpoint. Construction gives it a random id and writes
 * that id into params.messageId, which ties the params object to this transfer; attach stores the
 * callback and does not use the context.
 */
package app.feed;

import android.content.Context;

import java.util.UUID;

public abstract class Transfer {
    public final Endpoint endpoint;
    public final String id;
    public final TransferParams params;
    public TransferCallback callback;

    public Transfer(TransferParams params, Endpoint endpoint) {
        this.params = params;
        this.endpoint = endpoint;
        this.id = UUID.randomUUID().toString();
        this.params.messageId = this.id;
    }

    public abstract void start();

    public void attach(Context ctx, TransferCallback callback) {
        this.callback = callback;
    }
}
