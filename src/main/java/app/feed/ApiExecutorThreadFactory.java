/*
 * Creates non-daemon worker threads named from a prefix plus a running number that starts at 1.
 * Each thread is a NamedThread, which sets its own priority from the prefix when it starts
 * running.
 */
package app.feed;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiExecutorThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public String namePrefix = "ApiExecutor";

    public ApiExecutorThreadFactory(String namePrefix2) {
        // A null or empty prefix falls back to "ApiExecutor", so a name never starts with "#".
        if (TextUtils.isEmpty(namePrefix2)) {
            namePrefix2 = "ApiExecutor";
        }
        this.namePrefix = namePrefix2;
    }

    public final Thread newThread(Runnable runnable) {
        String name = this.namePrefix + "#" + this.threadCount.getAndIncrement();
        NamedThread namedThread = new NamedThread(this, runnable, name);
        namedThread.setDaemon(false);
        return namedThread;
    }
}
