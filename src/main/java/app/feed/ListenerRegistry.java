/*
 * Event registry that keeps a list of weakly held listeners for each event name and delivers
 * events asynchronously. Posting an event queues an EventDispatchTask on the registry's own
 * executor, and that task reads the map only when it runs. post, dispatch and record all do this.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ListenerRegistry {
    /** The app's event center, which some callers reach under this name. */
    public static final AppEventCenter INSTANCE = AppEventCenter.INSTANCE;
    /**
     * Another name for the same AppEventCenter object as INSTANCE.
     */
    public static final AppEventCenter instance = INSTANCE;

    public final Map<String, List<WeakReference<ListenerRef>>> listeners;
    /** The same map as listeners. */
    public final Map<String, List<WeakReference<ListenerRef>>> listenerMap;
    public final ExecutorService executor;

    public ListenerRegistry(final byte b) {
        this.listeners = new HashMap<String, List<WeakReference<ListenerRef>>>();
        this.listenerMap = this.listeners;
        final DataCenterThreadFactory dataCenterThreadFactory = new DataCenterThreadFactory();
        // The executor is configured as a fixed pool of one thread, made by
        // DataCenterThreadFactory.
        final ThreadConfigBuilder threadConfigBuilder = ThreadConfigFactory.create(ThreadType.FIXED);
        threadConfigBuilder.count = 1;
        threadConfigBuilder.threadFactory = dataCenterThreadFactory;
        this.executor = ExecutorProvider.create(threadConfigBuilder.build());
    }

    public final void post(final String s, final Object o) {
        // Returns at once; listeners run later on the executor's thread, so the caller cannot
        // count on them having run.
        this.executor.execute(new EventDispatchTask(this, s, o));
    }

    public final void dispatch(final String s, final Object o) {
        post(s, o);
    }

    public final void record(final String s, final Object o) {
        post(s, o);
    }
}
