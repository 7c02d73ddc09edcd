/*
 * Resolves the main looper's MessageQueue and the reflective fields for its message list and for
 * each message's link, once, for MessageQueueDumper to use.
 */
package app.feed;

import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;

import java.lang.reflect.Field;

public final class MessageQueueReflector {
    public final MessageQueue queue;
    public final Field messagesField;
    public final Field nextField;

    public MessageQueueReflector() {
        Looper main = Looper.getMainLooper();
        MessageQueue q = null;
        // Before API 23 Looper.getQueue() is not available, so mQueue is read by reflection.
        if (main == Looper.myLooper()) {
            // On the main thread, myQueue() is the main queue directly; on other threads, API 23
            // and later can ask the main looper for it.
            q = Looper.myQueue();
        } else if (Build.VERSION.SDK_INT >= 23) {
            q = main.getQueue();
        } else {
            try {
                Field f = main.getClass().getDeclaredField("mQueue");
                f.setAccessible(true);
                q = (MessageQueue) f.get(main);
            } catch (Throwable ignore) { /* fall through */ }
        }
        // If every attempt fails, queue stays null and dumps show no pending messages.
        this.queue = q;
        this.messagesField = ReflectionUtils.findField("android.os.MessageQueue", "mMessages");
        this.nextField = ReflectionUtils.findField("android.os.Message", "next");
    }
}
