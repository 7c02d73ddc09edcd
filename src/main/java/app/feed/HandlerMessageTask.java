package app.feed;

import android.os.Handler;
import android.os.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A message action run later on a handler; index picks the action. 9: sends a copy of the message
 * again (the original may already have been handled).
 */
public final class HandlerMessageTask implements Function0<Unit> {
    public final Handler handler;
    public final Message message;
    public final int index;

    public HandlerMessageTask(Handler handler, Message message, int index) {
        this.handler = handler;
        this.message = message;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        if (index == 9 && handler != null && message != null) {
            handler.sendMessage(Message.obtain(message));
        }
        return Unit.INSTANCE;
    }
}
