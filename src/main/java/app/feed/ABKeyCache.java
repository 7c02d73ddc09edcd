package app.feed;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Startup cache of experiment values, so early code can read them before the settings load. The
 * values are kept by type and saved to a file of sections "-1-" (int), "-2-" (long) and "-3-"
 * (boolean), each a run of "<key:value>" ended by '$'.
 */
public final class ABKeyCache {
    public static final ConcurrentHashMap<String, Integer> intCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> longCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Boolean> booleanCache = new ConcurrentHashMap<>();
    /** The same map as booleanCache. */
    public static final ConcurrentHashMap<String, Boolean> boolCache = booleanCache;
    /** 1 once the cache was loaded from the file at startup. */
    public static volatile int cacheState;
    /** 1 once the cache was written back. */
    public static volatile int saveStatus;

    private ABKeyCache() {
    }

    /** The keys the cache holds a value for. */
    public static Set<String> getKnownKeys() {
        Set<String> keys = new HashSet<>(intCache.keySet());
        keys.addAll(longCache.keySet());
        keys.addAll(booleanCache.keySet());
        return keys;
    }

    public static Set<String> trackedKeys() {
        return getKnownKeys();
    }

    public static String getCacheDirPath() {
        return new File(AppEnvironmentHolder.application.getFilesDir(), "ab_key_cache").getAbsolutePath();
    }

    public static String getFilePath() {
        return getCacheDirPath() + File.separator + "cache";
    }

    public static String getBackupPath() {
        return getCacheDirPath() + File.separator + "cache_backup";
    }

    public static void deleteCacheFile() {
        new File(getFilePath()).delete();
        new File(getBackupPath()).delete();
    }

    /** Whether chars[from, to) spell the tag. */
    public static boolean matchTag(char[] chars, int from, int to, char[] tag) {
        if (from < 0 || to > chars.length || to - from != tag.length) {
            return false;
        }
        for (int i = 0; i < tag.length; i++) {
            if (chars[from + i] != tag[i]) {
                return false;
            }
        }
        return true;
    }

    /** chars[from, to) as a string; null when the range is empty or outside the array. */
    public static String sliceChars(char[] chars, int from, int to) {
        if (from < 0 || to > chars.length || from >= to) {
            return null;
        }
        return new String(chars, from, to - from);
    }

    /** Appends one section; an empty map adds nothing, since a section needs an entry. */
    public static void appendMap(Map<String, ?> map, String tag, StringBuilder sb) {
        if (map.isEmpty()) {
            return;
        }
        sb.append(tag);
        for (Map.Entry<String, ?> e : map.entrySet()) {
            sb.append('<').append(e.getKey()).append(':').append(e.getValue()).append('>');
        }
        sb.append('$');
    }
}
