package app.feed;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashCallback;
import com.bytedance.crash.IOOMCallback;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** What a crash session holds for its records: callbacks per crash type, OOM callbacks and filters. */
public final class CrashCallbacks {
    /** Run for an allocation failure (an OutOfMemoryError about allocating). */
    public final List<IOOMCallback> oomCrashCallbacks = new CopyOnWriteArrayList<>();
    /** Run for other crashes in debug mode. */
    public final List<IOOMCallback> oomCallbacks = new CopyOnWriteArrayList<>();
    private final ConcurrentHashMap<CrashType, List<ICrashCallback>> byType = new ConcurrentHashMap<>();
    /** The thread stack entries the session keeps; AnrMonitor reads them after an ANR. */
    public final List<ThreadStack> threadStacks = new CopyOnWriteArrayList<>();
    /** Key-value filters written beside each crash record. */
    public final ConcurrentHashMap<String, String> filters = new ConcurrentHashMap<>();

    /** The list for the type, created empty on first use. */
    public List<ICrashCallback> getOrCreate(CrashType type) {
        List<ICrashCallback> list = byType.get(type);
        if (list == null) {
            List<ICrashCallback> created = new CopyOnWriteArrayList<>();
            list = byType.putIfAbsent(type, created);
            if (list == null) {
                list = created;
            }
        }
        return list;
    }

    public List<ICrashCallback> forType(CrashType type) {
        return getOrCreate(type);
    }
}
