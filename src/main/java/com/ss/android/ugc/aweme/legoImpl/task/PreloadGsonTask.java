/*
 * Reads the account id from the account Keva repo, then reads that account's own repo and parses
 * the stored JSON into a SocialDataStruct. The result is published, paired with the id, in the
 * static field of PreloadedSocialDataCache. A failed check returns without touching the cache, so
 * any earlier value there stays as it was.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.AppGsonConverter;
import app.feed.LegoTask;
import app.feed.ProcessForegroundChecker;
import app.feed.ProcessType;
import app.feed.PreloadedSocialDataCache;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import com.ss.android.ugc.aweme.profile.model.SocialDataStruct;

import kotlin.Pair;

/**
 * Warms the cached social data for the stored user by parsing it from Keva into PreloadedSocialDataCache.
 */
public final class PreloadGsonTask implements LegoTask {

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
        // The task is skipped when there is no context or when the app is not in the foreground.
        if (context == null || !ProcessForegroundChecker.isAppForeground(context)) {
            return;
        }
        // A missing key yields the empty default, and the length check below then ends the task.
        String userId = KevaImpl.getRepo("account_repo_name", 0).getString("user_id", "");
        boolean _isEmpty = userId.length() == 0;
        if (_isEmpty) {
            return;
        }
        // The repo name embeds the id, so user 42 reads friends_cache_42.
        String data = KevaImpl.getRepo("friends_cache_" + userId, 0).getString("user_social_data_settings", "");
        boolean isEmpty = data.length() == 0;
        if (isEmpty) {
            return;
        }
        SocialDataStruct tmp = AppGsonConverter.fromJson(data, SocialDataStruct.class);
        // Keeping the id next to the parsed value records which account the data was read for.
        PreloadedSocialDataCache.socialData = new Pair<>(userId, tmp);
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }
}
