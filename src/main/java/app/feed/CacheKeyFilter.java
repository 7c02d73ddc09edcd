/*
 * Keeps a process-wide set of normalized cache keys: markSeen records a key, and isSeen reports
 * whether its normalized form was recorded and, on a miss, posts a background task with the raw
 * key.
 */
package app.feed;

import Y.ARunnableS1S1000000_1;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheKeyFilter {
    public static final ConcurrentHashMap<String, Boolean> seenKeys;

    static {
        seenKeys = new ConcurrentHashMap<>();
    }

    public static void markSeen(String input) {
        // Empty input is ignored here; isSeen has no such guard.
        if(input.length() == 0) {
            return;
        }

        String key = normalizeKey(input);
        if(!seenKeys.containsKey(key)) {
            seenKeys.put(key, true);
            return;
        }
    }

    public static boolean isSeen(String key) {
        String normalized = normalizeKey(key);
        if(seenKeys.containsKey(normalized)) {
            return true;
        }

        BackgroundDelayScheduler.postDelayed(0L, new ARunnableS1S1000000_1(key, 7));
        return false;
    }

    public static String normalizeKey(String key) {
        String result;
        int index = StringSearchKt.indexOf(key, ImageLoader.bizTag, 0, false, 6);
        // Cuts one character before the tag: a tag found at index 10 keeps characters 0 to 8,
        // while an index of 0 or 1, or -1 when absent, leaves the key whole.
        if(index > 1) {
            result = key.substring(0, index - 1);
        } else {
            result = key;
        }
        return result;
    }

}
