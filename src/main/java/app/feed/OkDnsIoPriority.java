/*
 * Thread factory for one TaskType's pool. Every thread is named "ttnet-" plus the type name, e.g.
 * "ttnet-NETWORK", so all threads of one pool share a name. Each runs its work wrapped in a
 * PriorityRunnable given this factory.
 */
package app.feed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class OkDnsIoPriority implements ThreadFactory {

    public static final AtomicInteger threadCount = new AtomicInteger(0);

    public final String namePrefix;

    public final TaskType type;

    public OkDnsIoPriority(TaskType type) {
        this.type = type;
        this.namePrefix = "ttnet-" + type.name();
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(
            new com.bytedance.frameworks.baselib.network.executor.PriorityRunnable(this, r),
            this.namePrefix
        );
    }
}
