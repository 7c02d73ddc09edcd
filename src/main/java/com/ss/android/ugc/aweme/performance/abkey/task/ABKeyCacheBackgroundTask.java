/*
 * Background task that copies AB-test values into ABKeyCache and writes them to a file. It reads
 * ABTestApi's private mCaches map by reflection and takes each key that ABKeyCache lists as known
 * and that none of the int, long or boolean caches already holds. Each such value goes into the
 * cache matching its type. The three caches are then serialized under the tags "-1-", "-2-" and
 * "-3-" and the cache file is replaced; under one limit setting the backup file is removed. Errors
 * in either phase are swallowed, and saveStatus is set to 1 whatever happened.
 */
package com.ss.android.ugc.aweme.performance.abkey.task;

import app.feed.ABKeyCache;
import app.feed.ABTestApi;
import app.feed.PathFileUtils;
import app.feed.LegoTask;
import app.feed.OfflineModeLimitSetting;
import app.feed.ProcessType;
import app.feed.ReflectUtils;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.lego.LegoComponent;

import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ABKeyCacheBackgroundTask implements LegoTask {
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
        return TaskType.APP_BACKGROUND;
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final void run(Context context) {
        try {
            ABTestApi aBTestApi = ABTestApi.getInstance();
            // mCaches is a private field looked up by name. If it is absent, the copy phase does
            // nothing, and the file is still rewritten from what ABKeyCache already holds.
            Field mCaches = ReflectUtils.findField(ABTestApi.class, "mCaches");
            if(mCaches != null) {
                mCaches.setAccessible(true);
            }
            ConcurrentHashMap field$mCaches = (ConcurrentHashMap) (mCaches != null ? mCaches.get(aBTestApi) : null);
            if (field$mCaches != null) {
                Iterator iterator = CollectionsKt.iterator(field$mCaches.keys());
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (!ABKeyCache.getKnownKeys().contains(key)) {
                        continue;
                    }
                    AbstractMap intCache = (AbstractMap) ABKeyCache.intCache;
                    // shouldContinue ends up true only when the key is in none of the three typed
                    // caches. Only then does the loop go on to copy the value, so existing cache
                    // entries are never overwritten.
                    boolean shouldContinue = false;
                    if (!intCache.keySet().contains(key)) {
                        AbstractMap boolCache = (AbstractMap) ABKeyCache.boolCache;
                        if (!boolCache.keySet().contains(key)) {
                            AbstractMap longCache = (AbstractMap) ABKeyCache.longCache;
                            if (!longCache.keySet().contains(key)) {
                                shouldContinue = true;
                            }
                        }
                    }
                    if (!shouldContinue) {
                        continue;
                    }
                    Object object = field$mCaches.get(key);
                    if (object != null) {
                        // Values of any other type are not cached and so never reach the file.
                        if (object instanceof Integer) {
                            ((Map) ABKeyCache.intCache).put(key, object);
                        } else if (object instanceof Long) {
                            ((Map) ABKeyCache.longCache).put(key, object);
                        } else if (object instanceof Boolean) {
                            ((Map) ABKeyCache.boolCache).put(key, object);
                        }
                    }
                    else{
                        continue;
                    }
                }
            }
        } catch (Throwable object) {
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            ABKeyCache.appendMap(ABKeyCache.intCache, "-1-", stringBuilder);
            ABKeyCache.appendMap(ABKeyCache.longCache, "-2-", stringBuilder);
            ABKeyCache.appendMap(ABKeyCache.boolCache, "-3-", stringBuilder);
            String sb = stringBuilder.toString();
            // The old file is deleted before writing, so when the serialized text or the path is
            // empty the task leaves no cache file at all rather than a stale one.
            PathFileUtils.deleteFile(ABKeyCache.getFilePath(), true);
            String filePath = ABKeyCache.getFilePath();
            if (!TextUtils.isEmpty(sb) && !TextUtils.isEmpty(filePath)) {
                try (FileWriter fileWriter = new FileWriter(filePath, false)) {
                    fileWriter.write(sb);
                    fileWriter.flush();
                } catch (Exception ignored) {
                }
            }
            // The backup file is deleted here only when getLimit returns 2. ABKeyCacheLoadTask
            // schedules itself as a background task only while that backup exists.
            if (OfflineModeLimitSetting.getLimit() == 2) {
                PathFileUtils.deleteFile(ABKeyCache.getBackupPath(), true);
            }
        } catch (Throwable ignored) {
        }
        // This is set even when both phases failed, so saveStatus records that the task ran, not
        // that the write succeeded.
        ABKeyCache.saveStatus = 1;
    }
}
