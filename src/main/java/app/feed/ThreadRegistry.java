package app.feed;

import android.os.HandlerThread;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named shared threads of the player (such as "vod"): get(name) returns the entry of a started
 * HandlerThread of that name, starting one on first use or after the last one ended. The entry's
 * tag is the name.
 */
public final class ThreadRegistry {
    public static final ThreadRegistry INSTANCE = new ThreadRegistry();

    private final ConcurrentHashMap<String, ThreadEntry> entries = new ConcurrentHashMap<>();

    private ThreadRegistry() {
    }

    public synchronized ThreadEntry get(String name) {
        ThreadEntry entry = entries.get(name);
        if (entry == null || entry.thread == null || !entry.thread.isAlive()) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            entry = new ThreadEntry();
            entry.name = name;
            entry.tag = name;
            entry.thread = thread;
            entries.put(name, entry);
        }
        return entry;
    }
}
