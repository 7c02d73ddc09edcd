package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Which request types have been marked already, by the type's code. */
public final class RequestStateMap {
    public final Map<Object, Boolean> states = new ConcurrentHashMap<>();
}
