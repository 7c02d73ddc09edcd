package app.feed;

import java.util.concurrent.ThreadFactory;

/**
 * Settings of a thread pool for ThreadPools.create. Callers name the size and the thread name
 * in several ways; the first size above zero and the first name given are used.
 */
public class ThreadConfig {
    public ThreadType type;
    public String name;
    public String threadName;
    public int poolSize;
    public int coreSize;
    public int count;
    public int threadCount;
    public int maxThreads;
    public ThreadFactory threadFactory;

    public ThreadConfig(ThreadType type) {
        this.type = type;
    }

    public ThreadConfig build() {
        return this;
    }

    public int size() {
        for (int n : new int[]{poolSize, coreSize, count, threadCount, maxThreads}) {
            if (n > 0) {
                return n;
            }
        }
        return type == ThreadType.SERIAL || type == ThreadType.SINGLE_THREAD ? 1 : Runtime.getRuntime().availableProcessors();
    }

    public String threadName() {
        return name != null ? name : threadName != null ? threadName : "pool-" + type;
    }
}
