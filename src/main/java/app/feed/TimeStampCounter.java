/*
 * Reads a string list stored under one key in the time_stamp_count_helper repository. After the
 * first read from Keva, the list is served from an in-memory cache. The class also computes the
 * start of the current day.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.keva.Keva;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public final class TimeStampCounter {
    public final String key;

    /**
     * Registers the repository with the shared helper at construction, because getStoredStrings
     * only reads repositories that are present in repoMap.
     */
    public TimeStampCounter(String str) {
        this.key = str;
        BaseTimeStampHelper.INSTANCE.registerRepo("time_stamp_count_helper");
        Keva.getRepo("time_stamp_count_helper");
    }

    /**
     * Clears the hour, minute, second and millisecond in the default time zone; for example,
     * 15:42:10.123 today becomes today's 00:00:00.000, returned in milliseconds.
     */
    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public final List<String> getStoredStrings() {
        BaseTimeStampHelper helper = BaseTimeStampHelper.INSTANCE;
        String str = this.key;
        String[] empty = new String[0];
        Object[] result = empty;
        // An empty key, or a repository that has not been registered, gives an empty list.
        if (!TextUtils.isEmpty("time_stamp_count_helper") && !TextUtils.isEmpty(str)
                && helper.repoMap.containsKey("time_stamp_count_helper")) {
            TimeStampRepo timeStampRepo = helper.repoMap.get("time_stamp_count_helper");
            if (timeStampRepo != null) {
                Object[] stringArray;
                if (!timeStampRepo.cache.containsKey(str)) {
                    // First read goes to Keva and is cached for later calls.
                    stringArray = timeStampRepo.keva.getStringArray(str, empty);
                    timeStampRepo.cache.put(str, new CacheValue(stringArray, 8, false));
                    if (stringArray != null) {
                        result = stringArray;
                    }
                } else {
                    CacheValue cachedValue = timeStampRepo.cache.get(str);
                    Object value;
                    if (cachedValue != null) {
                        value = cachedValue.value;
                    } else {
                        value = null;
                    }
                    Objects.requireNonNull(value, "");
                    stringArray = (Object[]) value;
                    if (stringArray == null) {
                        stringArray = empty;
                    }
                    result = stringArray;
                }
            }
        }
        // Returns a list view over whichever array was found, or over the empty array.
        return (List) ArrayContains.asList(result);
    }
}
