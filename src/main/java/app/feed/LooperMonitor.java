/*
 * Singleton that switches looper message monitoring on and off and writes the collected data as
 * JSON. setEnabled installs a LooperMonitorImpl into the shared LooperTracerHolder on the first
 * enable, and on disable puts back the printer the looper had before. dumpToFile reads the current
 * and past message records through that holder and then appends the due pending messages from
 * MessageQueueDumper. mergeFromFile later reads the same looper_monitor.json back into a report
 * object.
 */
package app.feed;

import android.util.Printer;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LooperMonitor {
    public static LooperMonitor instance;
    public static boolean enabled;

    public final MessageQueueDumper dumper;
    public final LooperTracerHolder tracerHolder;

    public LooperMonitor() {
        tracerHolder = new LooperTracerHolder();
        dumper = new MessageQueueDumper(tracerHolder);
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once the instance exists, and the
     * second test inside the lock keeps two threads that both saw null from each building one.
     */
    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
        LooperMonitor monitor = getInstance();
        LooperTracerHolder holder = monitor.tracerHolder;

        // Disabling acts only on an installed implementation, and it restores the saved printer
        // only if the looper still holds this forwarder, so a printer set later by other code
        // stays in place.
        if (!value && holder.delegate instanceof LooperMonitorImpl) {
            LooperMonitorImpl impl = (LooperMonitorImpl) holder.delegate;
            if (impl.installed) {
                impl.installed = false;
                PrinterDispatcher dispatcher = impl.looperPrinters;
                Printer current = dispatcher.hook.getPrinter();
                if (current == dispatcher.forwarder) {
                    dispatcher.hook.setPrinter(dispatcher.delegate);
                }
            }
        } else if (value && holder.enabled.compareAndSet(false, true)) {
            // holder.enabled is never reset to false here, so only the first enable creates and
            // installs an implementation; enabling again after a disable does nothing.
            LooperMonitorImpl impl = new LooperMonitorImpl();
            holder.delegate = impl;
            // The constructor has already run install(), so this call returns at its installed
            // guard.
            impl.install();
        }
    }

    public static void dumpToFile(File dir) {
        LooperMonitor instance = getInstance();

        MessageQueueDumper dumper = instance.dumper;
        // Fixed file name that mergeFromFile reads back.
        String filePath = dir.getAbsolutePath() + "/looper_monitor.json";
        JsonWriter writer = new JsonWriter(filePath);
        writer.beginObject();

        // Left as an empty object when no record is available, including when the holder swallows
        // an error and returns null.
        writer.writeKey("current_message");
        writer.beginObject();
        LooperTracerHolder tracerHolder = dumper.looperTracer;
        MessageRecord current = tracerHolder.getDefaultItem();
        // Duration and CPU time are each written under two keys, and the message text under both
        // "message" and "msg", so readers using either name find them.
        if (current != null) {
            writer.writeKey("count");
            writer.writeInt(current.count);
            writer.writeComma();
            writer.writeKey("cpuDuration");
            writer.writeLong(current.cpuDuration);
            writer.writeComma();
            writer.writeKey("currentMessageCost");
            writer.writeLong(current.duration);
            writer.writeComma();
            writer.writeKey("currentMessageCpu");
            writer.writeLong(current.cpuDuration);
            writer.writeComma();
            writer.writeKey("duration");
            writer.writeLong(current.duration);
            writer.writeComma();
            writer.writeKey("message");
            writer.writeEscapedString(current.message);
            writer.writeComma();
            writer.writeKey("msg");
            writer.writeEscapedString(current.message);
            writer.writeComma();
            writer.writeKey("type");
            writer.writeInt(current.type);
        }
        writer.endObject();
        writer.writeNewline();
        // Commas between top-level entries are written by hand, so this one must stay between
        // current_message and history_message.
        writer.writeComma();

        writer.writeKey("history_message");
        writer.beginArray();
        List<MessageRecord> history = tracerHolder.getItems();
        if (history != null) {
            for (int i = 0; i < history.size(); i++) {
                MessageRecord item = history.get(i);
                writer.beginObject();
                writer.writeKey("count");
                writer.writeInt(item.count);
                writer.writeComma();

                writer.writeKey("cpuDuration");
                writer.writeLong(item.cpuDuration);
                writer.writeComma();
                writer.writeKey("duration");
                writer.writeLong(item.duration);
                writer.writeComma();
                writer.writeKey("msg");
                writer.writeEscapedString(item.message);
                writer.writeComma();
                writer.writeKey("type");
                writer.writeInt(item.type);
                writer.endObject();

                // A comma goes between items but not after the last one, which keeps the array
                // valid JSON.
                if (i != history.size() - 1) {
                    writer.writeComma();
                }
            }
        }
        writer.endArray();
        writer.writeNewline();
        writer.writeComma();

        // Appends the pending_messages key and array through the same writer; the closing brace
        // and the flush must come after it.
        JsonWriter pendingWriter = MessageQueueDumper.dumpPendingMessages(dumper, writer);
        pendingWriter.endObject();
        pendingWriter.flush();
    }

    public static void mergeFromFile(JSONObject dest, File dir) {
        LooperMonitor instance = getInstance();

        String content = FileUtils.readString(new File(dir, "looper_monitor.json"));
        // A null read leaves dest unchanged; a parse error is thrown before merge runs, so it is
        // logged and dest is also left unchanged.
        if (content == null) return;
        try {
            CrashJsonUtils.merge(dest, new JSONObject(content));
        } catch (JSONException log) {
            CrashLogger.log(log);
        }
    }
}
