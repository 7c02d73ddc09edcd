package app.feed;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory meta of the offline resource channels, written back by MetaFlushTask.
 * Keyed by channel: the persisted flags of each named item, whether the channel changed since its
 * last write, and the metaData.json file it is written to.
 */
public final class MetaStore {
    /** Persisted flags of each channel, by item name. */
    public static final ConcurrentHashMap<String, ConcurrentHashMap<String, PersistedFlag>> flags = new ConcurrentHashMap<>();
    /** The same map as {@link #flags}, read by the flush. */
    public static final ConcurrentHashMap<String, ConcurrentHashMap<String, PersistedFlag>> metaData = flags;
    /** Channels whose flags changed and need writing back. */
    public static final ConcurrentHashMap<String, Boolean> dirty = new ConcurrentHashMap<>();
    /** The same map as {@link #dirty}, read by the flush. */
    public static final ConcurrentHashMap<String, Boolean> dirtyFlags = dirty;
    /** The metaData.json file of each channel, once looked up. */
    public static final ConcurrentHashMap<String, File> metaFiles = new ConcurrentHashMap<>();

    /**
     * Records that the channel of the access key was updated: its flag is set and the access key
     * is marked for writing back.
     */
    public static void recordUpdate(String accessKey, String channel) {
        ConcurrentHashMap<String, PersistedFlag> channelFlags = flags.computeIfAbsent(accessKey, k -> new ConcurrentHashMap<>());
        PersistedFlag flag = new PersistedFlag();
        flag.enabled = true;
        channelFlags.put(channel, flag);
        dirty.put(accessKey, true);
    }
}
