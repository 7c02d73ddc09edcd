package app.feed;

import java.util.LinkedHashMap;

/**
 * Both paths go to MessageLogger with a fresh LinkedHashMap on each call, so no metadata is shared
 * between messages.
 */
public final class LogSink implements MessageSink {
    public MapListener listener;

    public LogSink(MapListener mapListener) {
        this.listener = mapListener;
    }

    @Override
    public final void write(String message) {
        LinkedHashMap<String, Object> metadata = new LinkedHashMap<>();
        MessageLogger.sendMessage(listener, metadata, message);
    }

    @Override
    public final void writeRaw(String json) {
        MessageLogger.sendRawMessage(listener, 0, json, new LinkedHashMap());
    }
}
