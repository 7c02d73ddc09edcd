package app.feed;

import java.util.LinkedHashMap;

/**
 * Both paths answer through BaseBridgeMethod2 (write: code 1, writeRaw: code 0) with a fresh LinkedHashMap on each call, so no metadata is shared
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
        BaseBridgeMethod2.sendResult(listener, metadata, message);
    }

    @Override
    public final void writeRaw(String json) {
        BaseBridgeMethod2.sendResponse(listener, 0, json, new LinkedHashMap());
    }
}
