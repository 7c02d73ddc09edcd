/*
 * Merges concurrent requests sharing a key: the first call owns a new WaitingEntry and later calls
 * join its waiters. When the owner reports through succeed or fail, every waiter gets that outcome
 * and is signalled, and the key is freed for a new round.
 */
package app.feed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RequestCoalescer {
    public static volatile RequestCoalescer instance;
    public final ConcurrentMap<String, WaitingEntry> pendingByKey = new ConcurrentHashMap<>();

    public static RequestCoalescer getInstance() {
        if (instance == null) {
            synchronized (RequestCoalescer.class) {
                if (instance == null) {
                    instance = new RequestCoalescer();
                }
            }
        }
        return instance;
    }

    private synchronized void finishEntry(CoalesceKey key,
        boolean success,
        IOException error) {
        // The key joins prefix, name and suffix, so "GET", "feed" and "/v1" give "GET_feed/v1";
        // enqueue builds it the same way, and both must stay in step.
        String mapKey = key.prefix + "_" + key.name + key.suffix;
        // An unknown key, such as a second succeed for the same round, is ignored.
        if (!pendingByKey.containsKey(mapKey)) {
            return;
        }
        WaitingEntry entry = pendingByKey.get(mapKey);
        List<PendingCall> waiters = entry.waiters;
        // The owner's sequence records how many calls joined it, so two waiters give 2.
        entry.owner.requestInfo.sequence = waiters.size();
        for (PendingCall call : waiters) {
            call.succeeded = success;
            call.error = error;
        }
        try {
            // signalAll requires the entry's lock to be held.
            entry.lock.lock();
            entry.condition.signalAll();
        } finally {
            entry.lock.unlock();
        }
        waiters.clear();
        pendingByKey.remove(mapKey);
    }

    // Returns the in-flight entry for the same key (adding the call as waiter),
    // or registers the call as owner of a new entry and returns null.
    public final synchronized WaitingEntry enqueue(CoalesceKey key, PendingCall call) {
        String mapKey = key.prefix + "_" + key.name + key.suffix;
        if (pendingByKey.containsKey(mapKey)) {
            WaitingEntry existing = pendingByKey.get(mapKey);
            existing.waiters.add(call);
            return existing;
        }
        WaitingEntry newEntry = new WaitingEntry(call);
        pendingByKey.put(mapKey, newEntry);
        return null;
    }

    public final synchronized void succeed(CoalesceKey key) {
        finishEntry(key, true, null);
    }

    public final synchronized void fail(CoalesceKey key, IOException error) {
        finishEntry(key, false, error);
    }
}
