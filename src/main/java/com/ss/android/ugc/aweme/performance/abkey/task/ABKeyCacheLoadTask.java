/*
 * Restores AB-test values saved by ABKeyCacheBackgroundTask into ABTestApi's private mCaches map.
 * run reads the cache file and parses its tagged sections into an insertion-ordered map of
 * Integer, Long and Boolean values. It deletes the file, then adds only the keys the live map
 * lacks, so values already in memory win. An unknown tag, a missing '<', or a value that fails to
 * parse leaves nothing restored, and all exceptions are swallowed.
 */
package com.ss.android.ugc.aweme.performance.abkey.task;

import app.feed.ABKeyCache;
import app.feed.ABTestApi;
import app.feed.PathFileUtils;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.ReflectUtils;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoComponent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ABKeyCacheLoadTask implements LegoTask {
    @Override
    public TaskDependencies getDependencies() {
        return LegoComponent.$default$getDependencies(this);
    }

    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getResourceType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        // Scheduled as a background task only when the backup file exists; otherwise it runs as a
        // main task.
        if (new File(ABKeyCache.getBackupPath()).exists()) {
            return TaskType.BACKGROUND;
        } else {
            return TaskType.MAIN;
        }
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final void run(Context context) {
        System.currentTimeMillis();
        try {
            String filePath = ABKeyCache.getFilePath();
            // With no cache file there is nothing to load, though deleteCacheFile still runs
            // before returning.
            if (!new File(filePath).exists()) {
                ABKeyCache.deleteCacheFile();
                return;
            }
            Map linkedHashMap = new LinkedHashMap();
            String readFile = PathFileUtils.readFile(ABKeyCache.getFilePath());
            boolean isEmpty = readFile == null || readFile.length() == 0;
            Map readCache = null;
            if (!isEmpty) {
                char[] charArray = readFile.toCharArray();
                int tagIndex = 0;
                // Sections look like "-N-<key:value><key:value>$"; the tag N selects int, long or boolean values.
                SECTIONS:
                while (true) {
                    // tagIndex marks the start of a section, and cursor points just past its
                    // three-character tag, where a '<' must follow.
                    int cursor = tagIndex + 3;
                    int valueType;
                    if (ABKeyCache.matchTag(charArray, tagIndex, cursor, "-1-".toCharArray())) {
                        valueType = 1;
                    } else if (ABKeyCache.matchTag(charArray, tagIndex, cursor, "-2-".toCharArray())) {
                        valueType = 2;
                    } else {
                        if (!ABKeyCache.matchTag(charArray, tagIndex, cursor, "-3-".toCharArray())) {
                            break;
                        }
                        valueType = 3;
                    }
                    if (charArray[cursor] != '<') {
                        break;
                    }
                    int length = charArray.length;
                    // Inside a section, tagIndex tracks the '<' that opens the current entry and
                    // separator tracks the last ':' seen. The key is the text between them, and
                    // the value runs from that ':' to '>'.
                    tagIndex = cursor;
                    int separator = cursor;
                    while (true) {
                        if (cursor < length) {
                            if (charArray[cursor] == '>') {
                                // Example: for "-1-<a:5>$-3-<b:true>$", the first '>' yields key
                                // "a" with Integer 5, and the '$' moves tagIndex to the "-3-" tag.
                                // The second section then yields "b" with Boolean true, after
                                // which tagIndex reaches the array length and the map is kept.
                                String sliceChars = ABKeyCache.sliceChars(charArray, tagIndex + 1, separator);
                                String sliceChars2 = ABKeyCache.sliceChars(charArray, separator + 1, cursor);
                                if (sliceChars == null || sliceChars2 == null) {
                                    break;
                                }
                                Object value;
                                if (valueType == 1) {
                                    value = Integer.parseInt(sliceChars2);
                                } else if (valueType == 2) {
                                    value = Long.parseLong(sliceChars2);
                                } else if (valueType == 3) {
                                    value = Boolean.parseBoolean(sliceChars2);
                                } else {
                                    break;
                                }
                                linkedHashMap.put(sliceChars, value);
                                separator = cursor + 1;
                                tagIndex = separator;
                            }
                            // Because separator moves to every ':', the last ':' before '>' splits
                            // the entry, so a key may contain ':' but a value may not.
                            if (charArray[cursor] == ':') {
                                separator = cursor;
                            }
                            if (charArray[cursor] != '$') {
                                cursor++;
                                continue;
                            }
                            tagIndex = cursor + 1;
                        }
                        // Only a scan whose tagIndex reaches the end of the data publishes the
                        // map; every break above leaves readCache null.
                        if (tagIndex >= charArray.length) {
                            readCache = linkedHashMap;
                            break;
                        }
                        continue SECTIONS;
                    }
                    break;
                }
            }
            // The file is deleted after parsing whether or not anything was read, so a later run
            // will not load the same data again.
            ABKeyCache.deleteCacheFile();
            if (readCache == null) {
                return;
            }
            if (readCache.isEmpty()) {
                return;
            }
            ABTestApi aBTestApi = ABTestApi.getInstance();
            Field mCaches = ReflectUtils.findField(ABTestApi.class, "mCaches");
            if (mCaches != null) {
                mCaches.setAccessible(true);
            }
            ConcurrentHashMap mCachesfield = (ConcurrentHashMap) (mCaches != null ? mCaches.get(aBTestApi) : null);
            if (mCachesfield != null) {
                // Example: if the file holds a=5 and mCaches already maps a to 7, a stays 7. A key
                // missing from mCaches is added with the file's value.
                for (String key : (Set<String>) readCache.keySet()) {
                    if (!mCachesfield.keySet().contains(key)) {
                        mCachesfield.put(key, readCache.get(key));
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
