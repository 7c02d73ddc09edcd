package app.feed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the resource update library's running request pipeline: it keeps the batch
 * and its parameters, but start() sends nothing and fails, because the update server cannot be had
 * here. No step runs and no result callback is called.
 */
public final class RequestHandle {
    public final List<RequestItem> items;
    public final Map<String, Object> params = new HashMap<>();

    public RequestHandle(List<RequestItem> items) {
        this.items = items;
    }

    public void setParam(String key, Object value) {
        params.put(key, value);
    }

    /** The request fails before any step: there is no update server to send it to. */
    public void start(Object input) {
        throw new IllegalStateException("");
    }
}
