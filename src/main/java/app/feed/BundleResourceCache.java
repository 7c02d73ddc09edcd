/*
 * Keeps template bytes for one BundleResourceGroup in two in-memory maps and maps keys to files in
 * a per-group folder of the app cache directory. Every key is normalized with
 * UriCache.resolveCached first, so get, putBytes and getFileFor agree on its stored form. putFile
 * reads a file into memory through putBytes, and no method here writes a file. A static executor
 * with a pool of one thread is built once for the class.
 */
package app.feed;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class BundleResourceCache {
    public static final ExecutorService executor;
    public Context context;
    public BundleResourceGroup info;
    public final String dirName;
    public final BundleResourceMemoryCache memoryCache;

    public BundleResourceCache(Context context, BundleResourceGroup info) {
        this.context = context;
        this.info = info;
        this.dirName = this.info.name;
        List keys = this.info.keys;
        this.memoryCache = new BundleResourceMemoryCache(keys);
    }

    /**
     * Returns null when the path is missing or is a directory, so callers can treat null as a
     * cache miss.
     */
    public final File getCachedFile(String key) {
        File file = getFileFor(key);
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        return file;
    }

    /**
     * The bytes held in memory for key (raw entries first, then the wrapped ones), or null when
     * none are; the file cache is not consulted.
     */
    public final byte[] get(String key) {
        String resolvedKey = UriCache.resolveCached(key);
        byte[] bytes = this.memoryCache.bytesByKey.get(resolvedKey);
        if (bytes != null) {
            return bytes;
        }
        ByteArrayData entry = this.memoryCache.lruCache.get(resolvedKey);
        return entry != null ? entry.data : null;
    }

    public final void putFile(String key, File file) {
        putBytes(key, HybridResourceFileUtils.readFileBytes(file));
    }

    /**
     * A null bytes argument is ignored, so a failed read in putFile leaves both maps unchanged.
     */
    public final void putBytes(String key, byte[] bytes) {
        if (bytes != null) {
            BundleResourceMemoryCache cache = this.memoryCache;
            String resolvedKey = UriCache.resolveCached(key);
            // Keys outside the preset list are stored wrapped, listed keys as raw bytes
            if (!cache.keys.contains(resolvedKey)) {
                cache.lruCache.put(resolvedKey, new ByteArrayData(bytes));
                return;
            }
            cache.bytesByKey.put(resolvedKey, bytes);
        }
    }

    /**
     * A key that resolves to abc gives the file abc.js inside the folder returned by getCacheDir.
     */
    public final File getFileFor(String key) {
        File dir = getCacheDir();
        String name = new StringBuilder().append(UriCache.resolveCached(key)).append(".js").toString();
        return new File(dir, name);
    }

    static {
        ExecutorConfigBuilder builder = ExecutorBuilderFactory.newBuilder(ExecutorPoolTypes.FIXED);
        // A pool size of 1 makes the executor run its tasks one at a time.
        builder.poolSize = 1;
        executor = ThreadPools.newExecutor(builder.build());
    }

    public final File getCacheDir() {
        Context ctx = this.context.getApplicationContext();
        // Reloads the shared cache directory from the application context when it is unset or
        // CacheDirHolder.cacheDirReady is false.
        if (CacheDirHolder.cacheDir == null || !CacheDirHolder.cacheDirReady) {
            CacheDirHolder.cacheDir = ctx.getCacheDir();
        }
        File folder = new File(CacheDirHolder.cacheDir, this.dirName);
        // Creates the group folder on first use, so later file lookups have a parent directory.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
