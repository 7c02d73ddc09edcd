/*
 * Walks the main thread's message queue by reflection and writes the messages that are already due
 * into a pending_messages JSON array. It reads the head of the list from MessageQueue's mMessages
 * field and follows each Message's next field, using fields that MessageQueueReflector resolves
 * once. LooperMonitor.dumpToFile calls it last, after the current and history sections.
 */
package app.feed;

import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;

public final class MessageQueueDumper {
    public final LooperTracerHolder looperTracer;
    public final MessageQueueReflector queueReflector;

    public MessageQueueDumper(LooperTracerHolder tracerHolder) {
        this.looperTracer = tracerHolder;
        this.queueReflector = new MessageQueueReflector();
    }

    // Writes the main queue's messages that are already due, at most about 50 of them.
    public static JsonWriter dumpPendingMessages(MessageQueueDumper dumper, JsonWriter w) {
        w.writeKey("pending_messages");
        w.beginArray();

        MessageQueue queue = dumper.queueReflector.queue;
        // A null queue, where reflection could not reach it, still yields an empty array.
        if (queue != null) {
            // Holding the queue's own monitor, which MessageQueue also takes when it adds or takes
            // messages, keeps the list from being relinked during the walk.
            synchronized (queue) {
                long now = SystemClock.uptimeMillis();
                Field mFieldInj = dumper.queueReflector.messagesField;
                Object head = null;
                // A failed read leaves head null, so the array stays empty.
                try { head = mFieldInj.get(queue); } catch (Exception ignore) { }
                Message msg = (Message) head;

                int idx = 0;
                // MessageQueue keeps messages sorted by when, so the first message not yet due
                // ends the walk.
                while (msg != null && msg.getWhen() < now) {
                    w.beginObject();
                    w.writeKey("when");
                    // A negative value that shows how overdue the message is: a when of 1000 at a
                    // now of 1250 is written as -250.
                    w.writeLong(msg.getWhen() - now);
                    w.writeComma();

                    if (msg.getCallback() != null) {
                        w.writeKey("callback");
                        w.writeEscapedString(String.valueOf(msg.getCallback()));
                        w.writeComma();
                    }
                    w.writeKey("what");
                    w.writeInt(msg.what);
                    w.writeComma();

                    if (msg.getTarget() != null) {
                        w.writeKey("target");
                        w.writeEscapedString(String.valueOf(msg.getTarget()));
                        w.writeComma();
                    } else {
                        // A message with no target is a sync barrier, whose token is kept in arg1.
                        w.writeKey("barrier");
                        w.writeInt(msg.arg1);
                        w.writeComma();
                    }

                    w.writeKey("arg1");
                    w.writeInt(msg.arg1);
                    w.writeComma();

                    w.writeKey("arg2");
                    w.writeInt(msg.arg2);
                    w.writeComma();

                    if (msg.obj != null) {
                        w.writeKey("obj");
                        w.writeEscapedString(String.valueOf(msg.obj));
                        w.writeComma();
                    }

                    // Ids are 1-based and follow queue order.
                    idx++;
                    w.writeKey("id");
                    w.writeInt(idx);

                    w.endObject();

                    Field nextField = dumper.queueReflector.nextField;
                    Object next = null;
                    // A failed read ends the walk as if the list had ended.
                    try { next = nextField.get(msg); } catch (Exception e) { }
                    msg = (Message) next;

                    // A comma is written only when another entry follows. idx is checked after
                    // each entry is written, so after the 50th entry one more is written, and
                    // after the 51st the walk stops.
                    if (msg != null && msg.getWhen() < now && idx <= 50) {
                        w.writeComma();
                        continue;
                    }
                    break;
                }
            }
        }

        w.endArray();
        w.writeNewline();
        return w;
    }
}
