package app.feed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The process's shared pools: a default pool for general background work, an IO pool, a serial
 * pool and a scheduler; and pools built from a ThreadConfig.
 */
public final class ThreadPools {
    public static final ThreadPools instance = new ThreadPools();

    public static final ExecutorService DEFAULT = create(named(new ThreadConfig(ThreadType.FIXED), "default"));
    public static final ExecutorService IO = Executors.newCachedThreadPool(factory("io", null));
    public static final ExecutorService SERIAL = create(named(new ThreadConfig(ThreadType.SERIAL), "serial"));
    public static final ScheduledExecutorService SCHEDULED = (ScheduledExecutorService) create(named(new ThreadConfig(ThreadType.SCHEDULED), "scheduled"));
    public static final ExecutorService executor = DEFAULT;

    public static ThreadConfig named(ThreadConfig config, String name) {
        config.name = name;
        return config;
    }

    public static ThreadFactory factory(String name, ThreadFactory given) {
        if (given != null) {
            return given;
        }
        AtomicInteger n = new AtomicInteger();
        return r -> new Thread(r, name + "-" + n.incrementAndGet());
    }

    /** A new pool of the config's shape: scheduled, single-threaded or fixed. */
    public static ExecutorService create(ThreadConfig config) {
        ThreadFactory threads = factory(config.threadName(), config.threadFactory);
        if (config.type == ThreadType.SCHEDULED) {
            return new ScheduledThreadPoolExecutor(config.size(), threads);
        }
        if (config.type == ThreadType.IO) {
            return Executors.newCachedThreadPool(threads);
        }
        return Executors.newFixedThreadPool(config.size(), threads);
    }

    public static ExecutorService createExecutor(ThreadConfig config) {
        return create(config);
    }

    public static ExecutorService newExecutor(ThreadConfig config) {
        return create(config);
    }

    public static ExecutorService get(ThreadConfig config) {
        return create(config);
    }

    public static ExecutorService getExecutor() {
        return DEFAULT;
    }

    public static ExecutorService get() {
        return DEFAULT;
    }

    public static ExecutorService executor() {
        return DEFAULT;
    }

    public static ExecutorService getDefault() {
        return DEFAULT;
    }

    public static ExecutorService getDefaultExecutor() {
        return DEFAULT;
    }

    public static ExecutorService defaultExecutor() {
        return DEFAULT;
    }

    public static ExecutorService getPool() {
        return DEFAULT;
    }

    public static ExecutorService background() {
        return DEFAULT;
    }

    public static ExecutorService backgroundExecutor() {
        return DEFAULT;
    }

    public static ExecutorService getBackgroundExecutor() {
        return DEFAULT;
    }

    public static ExecutorService getCpuExecutor() {
        return DEFAULT;
    }

    public static ExecutorService host() {
        return DEFAULT;
    }

    public static ExecutorService getRunner() {
        return DEFAULT;
    }

    public static ExecutorService io() {
        return IO;
    }

    public static ExecutorService ioExecutor() {
        return IO;
    }

    public static ExecutorService getIoExecutor() {
        return IO;
    }

    public static ExecutorService getSerialExecutor() {
        return SERIAL;
    }

    public static ScheduledExecutorService scheduled() {
        return SCHEDULED;
    }

    public static Executor mainExecutor() {
        return TaskExecutor.UI_THREAD_EXECUTOR;
    }
}
