/*
 * Does its work only on the first run in a process. It sets up a StorageCleaner with settings from
 * the storage_clean layered config and copies those settings and the listener into CleanerHolder
 * once. It then schedules SharedTaskContinuation on TaskExecutor and deletes the download
 * directory a single time, which a flag in its own Keva repo remembers. The static started flag is
 * shared by every StorageTask instance, and the Keva flag persists across launches.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.CacheUtils;
import common.CleanerHolder;
import app.feed.LayeredConfigManager;
import app.feed.SharedTaskContinuation;
import app.feed.DownloadUtils;
import app.feed.LegoTask;
import app.feed.LogcatLogger;
import app.feed.ProcessType;
import common.StorageCleanListener;
import common.StorageCleanSettings;
import common.StorageCleaner;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskType;

import android.content.Context;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import java.io.File;

public final class StorageTask implements LegoTask {

    /**
     * Matches the repo name passed to getRepo for keva below.
     */
    public final String kevaRepoName = "UL_storage_task_keva";

    /**
     * The repo is opened when the task is constructed, not when it runs.
     */
    public final Keva keva = KevaImpl.getRepo("UL_storage_task_keva", 0);

    public final String cleanedFlagKey = "has_cleaned_share_tmp_once";

    @Override
    public TaskDependencies getDependencies() {
        return LegoTaskDefaults.defaultDependencies(this);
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
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        // Later runs in the same process return here and skip everything below, including the
        // scheduling and the directory cleanup.
        if (started) {
            return;
        }
        if (!started) {
            started = true;
            LogcatLogger.log(3, null, "StorageTask");

            StorageCleaner cleaner = new StorageCleaner();
            cleaner.listener = new StorageCleanListener();
            StorageCleanSettings settings;
            try {
                LayeredConfigManager.getInstance();
                settings = (StorageCleanSettings) LayeredConfigManager.getObject(true, "storage_clean", StorageCleanSettings.class);
            } catch (Throwable t) {
                // Fall back to default settings when the config can't be read
                settings = new StorageCleanSettings();
            }
            // The cleaner and the holder end up sharing the same settings object.
            cleaner.settings = settings;
            // The holder is filled once per process. Once initialized is set, the holder keeps its
            // first settings and listener.
            if (!CleanerHolder.initialized) {
                CleanerHolder.initialized = true;
                CleanerHolder.settings = cleaner.settings;
                CleanerHolder.listener = cleaner.listener;
            }
        }


        // Runs SharedTaskContinuation on the executor with no delay. It is reached only on the first
        // run, after the holder is filled.
        TaskExecutor.delay(0L).continueWith(new SharedTaskContinuation(context, 15));

        // false means the directory cleanup has not yet completed.
        boolean sharedTmpInited = this.keva.getBoolean(this.cleanedFlagKey, false);
        if (!sharedTmpInited) {
            File tmpDir = new File(DownloadUtils.getDownloadDir());
            CacheUtils.deleteDirectory(tmpDir);
            // The flag is stored only after deleteDirectory returns. If the delete throws, the
            // flag stays false and the cleanup is tried again on a later launch.
            this.keva.storeBoolean(this.cleanedFlagKey, true);
        }
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    /**
     * Because the field is static and volatile, every instance in the process sees one value.
     * Nothing here resets it, so it lasts until the process ends.
     */
    public static volatile boolean started = false;
}
