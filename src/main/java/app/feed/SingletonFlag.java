/*
 * Lazy, lock-guarded singleton holding one AtomicBoolean that starts false, so every caller of
 * getInstance shares the same flag.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingletonFlag {
    public static SingletonFlag instance;
    public AtomicBoolean flag = new AtomicBoolean(false);

    public static synchronized SingletonFlag getInstance() {
        if (instance == null) {
            instance = new SingletonFlag();
        }
        return instance;
    }
}
