/*
 * Keeps each channel's ChannelMetaDataItem map (channel → tag → item) in memory and mirrors each
 * map to a Java-serialized channel.meta file under gecko_offline_res_x/<channel> in the app's
 * files dir. init must supply a context first, since every file path is resolved through
 * appContext and nothing is read or written without it. loadAll fills the cache once per process
 * from the channels that are keys of GeckoManagerHolder.manager.accessKeyDirs. putMeta and
 * removeItem edit a channel's map and then rewrite its file. Locking has two levels: metaCache's
 * monitor guards the outer map, and each inner map is its own lock while it is edited and written.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.content.Context;

import com.bytedance.geckox.policy.meta.ChannelMetaDataItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChannelMetaStore {

    /**
     * Set by the first init call only; while it is null, metaFile returns null, readMeta yields
     * null and writeMeta writes nothing.
     */
    public static Context appContext;
    /**
     * Insertion-ordered map from channel name to its tag → item map; outer lookups and inserts
     * synchronize on this map.
     */
    public static Map<String, Map<String, ChannelMetaDataItem>> metaCache;
    /**
     * Turns true on the first loadAll call, even when there turn out to be no channels, so that
     * every later call returns at once.
     */
    public static AtomicBoolean loaded;

    static {
        ChannelMetaStore.metaCache = new LinkedHashMap<>();
        ChannelMetaStore.loaded = new AtomicBoolean(false);
    }

    public static void loadAll() {
        // compareAndSet lets exactly one caller through; a concurrent second caller returns right
        // away without waiting for the load to finish.
        if (!loaded.compareAndSet(false, true)) {
            return;
        }
        Set<String> channels = GeckoManagerHolder.manager.accessKeyDirs.keySet();
        if (channels == null) {
            return;
        }
        if (channels.isEmpty()) {
            return;
        }
        long t1 = System.currentTimeMillis();
        for (String channel : channels) {
            Map<String, ChannelMetaDataItem> meta = readMeta(channel);
            if (meta != null) {
                synchronized (metaCache) {
                    // If putMeta has already created a map for this channel while the load was
                    // running, that map is kept and the copy from disk is dropped.
                    if (!metaCache.containsKey(channel)) {
                        metaCache.put(channel, meta);
                    }
                }
            }
        }
        long t2 = System.currentTimeMillis();
    }

    /**
     * The first non-null context wins; later calls are ignored, even if they pass a different
     * context.
     */
    public static void init(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context;
    }

    /**
     * The channel's map is looked up under the metaCache lock, then edited and written under its
     * own lock. An unknown channel returns without touching disk. A tag that is not present still
     * causes the file to be rewritten.
     */
    public static void removeItem(String channel, String tag) {
        Map<String, ChannelMetaDataItem> cache;
        synchronized (metaCache) {
            cache = metaCache.get(channel);
            if (cache == null) {
                return;
            }
        }
        synchronized (cache) {
            cache.remove(tag);
            writeMeta(channel);
        }
    }

    /**
     * Merges incoming into the channel's map: a null value deletes that tag, and any other value
     * adds or replaces it. Example: cache {a:x, b:y} with incoming {b:null, c:z} becomes {a:x,
     * c:z} and is written. Incoming {d:null} with no d present leaves changed false, so nothing is
     * written. An empty incoming map returns at once.
     */
    public static void putMeta(String channel, Map<String, ChannelMetaDataItem> incoming) {
        if (incoming.isEmpty()) {
            return;
        }
        long t1 = System.currentTimeMillis();
        Map<String, ChannelMetaDataItem> cache;
        synchronized (metaCache) {
            cache = metaCache.get(channel);
            if (cache == null) {
                cache = new LinkedHashMap<>();
                metaCache.put(channel, cache);
            }
        }
        synchronized (cache) {
            // An empty map, whether just created or emptied, is first refilled from disk, so the
            // merge starts from the persisted entries and the later write does not drop them.
            if (cache.isEmpty()) {
                Map<String, ChannelMetaDataItem> existing = readMeta(channel);
                if (existing != null) {
                    cache.putAll(existing);
                }
            }
            // BooleanRef is a plain mutable holder; its element records whether any put or actual
            // removal happened.
            BooleanRef changed = new BooleanRef();
            changed.element = false;
            for (Map.Entry<String, ChannelMetaDataItem> entry : incoming.entrySet()) {
                String tag = entry.getKey();
                ChannelMetaDataItem value = entry.getValue();
                if (value == null) {
                    ChannelMetaDataItem removed = cache.remove(tag);
                    if (removed != null) {
                        changed.element = true;
                    }
                    continue;
                }
                cache.put(tag, value);
                changed.element = true;
            }
            if (!changed.element) {
                return;
            }
            metaCache.put(channel, cache);
            writeMeta(channel);
        }
        long t2 = System.currentTimeMillis();
    }

    /**
     * Returns the cached files dir, refreshing it from the context when it is not cached.
     */
    public static File getCacheDir(Context context) {
        File existing = CacheDirHolder.filesDir;
        // The cached directory is reused only while CacheDirHolder.useCache is true; otherwise
        // getFilesDir is called again and the result replaces the cached value.
        if (existing != null && CacheDirHolder.useCache) {
            return CacheDirHolder.filesDir;
        }
        File files = context.getFilesDir();
        File target = files;
        CacheDirHolder.filesDir = target;
        return target;
    }

    /**
     * Writes meta to destination file.
     */
    public static void writeMeta(String channel) {
        // A channel with no cached map returns without touching disk, so writing always follows a
        // cache entry created by loadAll or putMeta.
        Object meta = metaCache.get(channel);
        if (meta == null) {
            return;
        }
        long t1 = System.currentTimeMillis();
        ObjectOutputStream oos = null;
        try {
            File file = metaFile(channel);
            // For a first write, the path is rebuilt the same way metaFile builds it, and missing
            // parent directories are created so that FileOutputStream can create the file.
            if (file != null && !file.exists()) {
                Context context = appContext;
                if (context == null) {
                    file = null;
                } else {
                    Object context2 = appContext;
                    File cacheDir = context2 != null
                            ? getCacheDir((Context) context2)
                            : null;
                    String path = "gecko_offline_res_x" + File.separator
                            + channel + File.separator + "channel.meta";
                    File file2 = new File(cacheDir, path);
                    File parent = file2.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    file = file2;
                }
            }
            // Opening the stream truncates the file, and the whole channel map is written as one
            // serialized object. Any exception here is caught and dropped, so callers get no sign
            // that the write failed.
            FileOutputStream fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(meta);
        } catch (Exception ignored) {
            // ignored
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            long t2 = System.currentTimeMillis();
        }
    }

    /**
     * Returns the map deserialized from the channel's file. It returns null when init has not run,
     * when the file is absent, when the stored object is not a Map, or when reading throws.
     */
    public static Map<String, ChannelMetaDataItem> readMeta(String channel) {
        File file = metaFile(channel);
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        long t1 = System.currentTimeMillis();
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            Object obj = ois.readObject();
            // A non-Map object yields null. The cast that follows is unchecked, so the key and
            // value types inside the map are not verified here.
            Object value = obj instanceof Map ? obj : null;
            Map<String, ChannelMetaDataItem> meta = (Map<String, ChannelMetaDataItem>) value;
            return meta;
        } catch (Exception ignored) {
            // ignored
        } finally {
            // Closing the ObjectInputStream also closes the underlying file stream; the file
            // stream is closed directly only when the object stream was never created.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    // ignored
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            long t2 = System.currentTimeMillis();
        }
        return null;
    }

    /**
     * Builds <filesDir>/gecko_offline_res_x/<channel>/channel.meta; for channel "news" that is
     * files/gecko_offline_res_x/news/channel.meta. It returns null only before init has supplied a
     * context.
     */
    public static File metaFile(String channel) {
        Context context = appContext;
        if (context == null) {
            return null;
        }
        Object context2 = appContext;
        File cacheDir = context2 != null
                ? getCacheDir((Context) context2)
                : null;
        String path = "gecko_offline_res_x" + File.separator
                + channel + File.separator + "channel.meta";
        return new File(cacheDir, path);
    }
}
