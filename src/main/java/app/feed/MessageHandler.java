/*
 * Main-looper Handler that forwards every message to the ProgressHandler owning it, which decides
 * what each message code does.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {

    public ProgressHandler owner;

    public MessageHandler(ProgressHandler owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        owner.onMessage(msg);
    }
}
