/*
 * Stores per-page data in files named by page key and the signed-in user's ID, and keeps an
 * in-memory map of one-shot values. runCacheAction is the single entry for read, write and delete.
 * It dispatches the action, turns any thrown error into a failed ActionResult, and hands the
 * outcome and its duration to the event tracker's executor. cacheFile resolves and creates the
 * backing file for every action, and isCacheable decides from settings and an experiment whether a
 * page key takes part. The memory map is keyed by page key plus user ID and is guarded by
 * synchronizing on the map itself.
 */
package app.feed;

import Y.CacheEventCallable;
import tasks.EvictCacheTask;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * page 页面数据缓存管理
 *
 */
public final class PageCache {

    /**
     * takeCachedValue and invalidate both lock on this map, and a null value marks an entry as
     * consumed or invalidated.
     */
    public static final Map<String, String> memoryCache = new LinkedHashMap<>();

    public static ActionResult runCacheAction(String action, String key, String data) {
        long startTime = SystemClock.elapsedRealtime();
        Object result;
        try {
            // 按 hashCode 分派，equals 不匹配时落到 default
            switch (action.hashCode()) {
                case -1335458389: {
                    if (action.equals("delete")) {
                        // cacheFile creates a missing file, so deleting a key that was never
                        // written still reports deleted true with size 0.
                        File cacheFile = cacheFile(key);
                        long fileSize = cacheFile.length();
                        boolean deleted = cacheFile.delete();
                        result = new ActionResult(key, deleted, "", fileSize, (String) null);
                        break;
                    }
                }
                case 3496342: {
                    if (action.equals("read")) {
                        // Reading a key that was never written returns success with empty content,
                        // because cacheFile creates an empty file first.
                        result = readCacheFile(key);
                        break;
                    }
                }
                case 113399775: {
                    if (action.equals("write")) {
                        result = writeCacheFile(key, data);
                        break;
                    }
                }
                default: {
                    result = new ActionResult(key, false, "", 0L, "unsupported action:" + action);
                }
            }
        } catch (Throwable t) {
            // Errors from cacheFile or file I/O are wrapped rather than thrown, so callers receive
            // an ActionResult either way.
            result = new ErrorWrapper(t);
        }

        ActionResult actual = null;
        if (!(result instanceof ErrorWrapper)) {
            actual = (ActionResult) result;
        }

        if (actual == null) {
            Throwable error = ResultErrorUtils.getError(result);
            if (error != null) {
                error.getMessage();
            }
            Throwable failure = ResultErrorUtils.getError(result);
            // The failed result carries the wrapped error's message, or null when no error is
            // found.
            actual = new ActionResult(key, false, "", 0L, failure != null ? failure.getMessage() : null);
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        // The outcome, the action name and the elapsed realtime in milliseconds are handed to the
        // event tracker's executor.
        TaskExecutor.execute(new CacheEventCallable(actual, action, duration, 0), AppLogEventTracker.getExecutor(), null);
        return actual;
    }

    /**
     * Replaces the file's whole content with data, because FileWriter truncates any previous text.
     */
    public static ActionResult writeCacheFile(String key, String data) throws IOException {
        File cacheFile = cacheFile(key);
        FileWriter fileWriter = new FileWriter(cacheFile);
        Throwable localThrowable1 = null;
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            Throwable localThrowable2 = null;
            try {
                bufferedWriter.write(data);
            } catch (Throwable e) {
                localThrowable2 = e;
                throw e;
            } finally {
                StreamCloser.close(bufferedWriter, localThrowable2);
            }
        } catch (Throwable e) {
            localThrowable1 = e;
            throw e;
        } finally {
            StreamCloser.close(fileWriter, localThrowable1);
        }
        // Length is read after both writers close, so buffered characters are flushed and the size
        // reflects the written data.
        long fileSize = cacheFile.length();
        return new ActionResult(key, true, "", fileSize, null);
    }

    public static ActionResult readCacheFile(String key) throws IOException {
        File cacheFile = cacheFile(key);
        FileReader fileReader = new FileReader(cacheFile);
        Throwable localThrowable1 = null;
        String read;
        try {
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            Throwable localThrowable2 = null;
            try {
                read = kotlin.io.TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                localThrowable2 = e;
                throw e;
            } finally {
                StreamCloser.close(bufferedReader, localThrowable2);
            }
        } catch (Throwable e) {
            localThrowable1 = e;
            throw e;
        } finally {
            StreamCloser.close(fileReader, localThrowable1);
        }
        long fileSize = cacheFile.length();
        return new ActionResult(key, true, read, fileSize, null);
    }

    /**
     * Resolves the path dir/page_cache_data/<key>_data_cache_<uid>, creating parent folders and an
     * empty file as needed; key inbox with uid 42 gives inbox_data_cache_42. Files are therefore
     * separate per user.
     */
    public static File cacheFile(String key) throws IOException {
        String uid = AccountManager.getInstance().getUid();
        Context context = AppEnvironmentHolder.application;
        File dir;
        // A preset directory is used only when the holder marks it enabled; otherwise the app
        // files directory is used and stored into the holder.
        if (CacheDirHolder.dir != null && CacheDirHolder.enabled) {
            dir = CacheDirHolder.dir;
        } else {
            dir = context.getFilesDir();
            CacheDirHolder.dir = dir;
        }

        String path = "page_cache_data";
        String name = key + "_data_cache_" + uid;
        File file = new File(dir, path + File.separator + name);
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
        }
        return file;
    }

    /**
     * Null keys are never cacheable, and whitelisted keys always are, except inbox, which also
     * needs a signed-in user.
     */
    public static boolean isCacheable(String key) {
        if (key == null) {
            return false;
        }
        switch (key) {
            case "share":
            case "long_press_list":
                if (PageWhitelist.contains(key)) {
                    return true;
                } else {
                    // Outside the whitelist, share and long_press_list need a nonzero prefetch
                    // count and read mode 2: count 3 with mode 2 gives true, and count 3 with mode
                    // 1 gives false.
                    if (PrefetchCountSetting.getPrefetchCount() == 0 || ReadModeSetting.getReadMode() != 2) {
                        return false;
                    } else {
                        return true;
                    }
                }
            case "inbox":
                if (!AccountManager.getInstance().hasUser()) {
                    return false;
                } else {
                    if (PageWhitelist.contains(key)) {
                        return true;
                    } else {
                        // Outside the whitelist, inbox and discover_v2 follow the experiment gate.
                        return ExperimentGate.isEnabled();
                    }
                }
            case "discover_v2":
                if (PageWhitelist.contains(key)) {
                    return true;
                } else {
                    return ExperimentGate.isEnabled();
                }
            default:
                return PageWhitelist.contains(key);
        }
    }

    /**
     * A found value is returned and its slot set to null, so a second call for the same key and
     * user returns null.
     */
    public static String takeCachedValue(String key) {
        String cacheKey = cacheKey(key);
        Map<String, String> cache = memoryCache;
        synchronized (cache) {
            String existing = cache.get(cacheKey);
            if (existing != null) {
                cache.put(cacheKey, null);
                return existing;
            }
            return null;
        }
    }

    public static void evictCache(String key) {
        if (!isCacheable(key)) {
            return;
        }
        SystemClock.elapsedRealtime();
        // Only cacheable keys are scheduled, and the task runs on the thread pool; this method
        // does not wait for it.
        TaskExecutor.execute(new EvictCacheTask(key, 9), ThreadPools.getExecutor(), null);
    }

    public static void invalidate(String key) {
        if (key == null) {
            return;
        }
        Map<String, String> cache = memoryCache;
        synchronized (cache) {
            // Stores null rather than removing the key, the same marker takeCachedValue leaves.
            cache.put(cacheKey(key), null);
        }
    }

    /**
     * Key and user ID are joined without a separator, so key inbox with uid 42 gives inbox42, and
     * pairs such as a1 with 23 and a12 with 3 produce the same key.
     */
    public static String cacheKey(String key) {
        String uid = AccountManager.getInstance().getUid();
        return key + uid;
    }

}
