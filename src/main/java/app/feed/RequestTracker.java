package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The connect attempts still reported on, by request id. */
public final class RequestTracker {
    public static final AtomicInteger idCounter = new AtomicInteger();
    public static final Map<Integer, WsConnectCycleRecord> requests = new ConcurrentHashMap<>();
}
